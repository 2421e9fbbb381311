/*
 * An industry option with an integer id and its name.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class PufaIdustryDTO {

    private Integer id;

    private String name;
}
