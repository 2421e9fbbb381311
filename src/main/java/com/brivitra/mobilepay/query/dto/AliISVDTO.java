/*
 * Passes one service provider's id and name to callers.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class AliISVDTO {

    private Long id;

    /**
     * 服务商名称
     */
    private String name;
}
