package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of bestpay_direct: a Bestpay direct store (直营门店) of a region.
 */
@Data
public class InBestpayDirect {

    private Long id;

    private String name;

    private String value;

    private String regionValue;
}
