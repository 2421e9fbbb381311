package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of signed_bank: a bank that a channel's signing form offers.
 */
@Data
public class InSignedBank {

    private Long id;

    private Integer type;

    private String bankCode;

    private String bankName;
}
