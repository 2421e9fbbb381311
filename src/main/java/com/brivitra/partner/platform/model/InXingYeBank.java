package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of xing_ye_bank: a bank of the Pufa channel's settlement accounts.
 */
@Data
public class InXingYeBank {

    private Long id;

    private Integer bankCode;

    private String name;
}
