package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of ali_isv: an Alipay service provider (ISV) account.
 */
@Data
public class InAliIsv {

    private Long id;

    private String name;
}
