/*
 * One dictionary entry: a code with its display name.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class SysDictItemDTO {

    private String code;

    private String name;
}
