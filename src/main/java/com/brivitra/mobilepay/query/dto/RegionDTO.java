/*
 * A region by code, linked to its parent through parentCode, with its level in the hierarchy.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class RegionDTO {

    private String code;

    private String name;

    private String parentCode;

    private Integer level;
}
