package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of xing_ye_idustry: an industry of the Pufa channel.
 */
@Data
public class InXingYeIdustry {

    private Long id;

    private Integer tradeCode;

    private String name;
}
