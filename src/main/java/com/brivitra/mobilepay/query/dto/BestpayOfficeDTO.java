/*
 * Carries a branch office by id, name and value.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * 翼支付办事处.
 */
@Data
public class BestpayOfficeDTO {

    private Long id;
    private String name;
    private String value;
}
