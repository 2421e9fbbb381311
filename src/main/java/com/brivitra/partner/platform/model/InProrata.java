/*
 * Lombok data row holding an old and a new prorata value as doubles and the time the new value
 * takes effect.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.util.Date;

/**
 * Row of prorata.
 */
@Data
public class InProrata {

    private Long id;

    private Double oldProrata;

    private Double newProrata;

    private Date effectTime;
}
