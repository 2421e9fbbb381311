/*
 * Lombok data row with only an id and a name.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of wx_isv.
 */
@Data
public class InWXIsv {

    private Long id;

    private String name;
}
