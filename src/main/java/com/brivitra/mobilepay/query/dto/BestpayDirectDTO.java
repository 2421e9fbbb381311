/*
 * Carries a direct store with its own value and the value of its region.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * 翼支付直营门店 of a region.
 */
@Data
public class BestpayDirectDTO {

    private Long id;
    private String name;
    private String value;
    private String regionValue;
}
