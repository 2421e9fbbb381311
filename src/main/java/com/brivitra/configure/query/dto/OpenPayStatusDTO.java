/*
 * Pairs a pay status value with its display name.
 */
package com.brivitra.configure.query.dto;

import lombok.Data;

@Data
public class OpenPayStatusDTO {

    private Integer value;

    private String name;
}
