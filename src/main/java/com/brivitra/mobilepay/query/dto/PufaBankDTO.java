/*
 * A bank option with an integer id and its name.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class PufaBankDTO {

    private Integer id;

    private String name;
}
