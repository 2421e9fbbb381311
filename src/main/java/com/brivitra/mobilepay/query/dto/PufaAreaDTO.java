/*
 * An area option with a string id and its name.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class PufaAreaDTO {

    private String id;

    private String name;
}
