package com.brivitra.domain.mobilepay.signed.bestpay.model;

/**
 * 进件模式; stored by ordinal.
 */
public enum SignMode {

    /** 服务商模式: a sub-merchant under a parent merchant */
    PARTNER,

    /** 商户模式: the merchant's own Bestpay merchant number and keys */
    MERCHANT
}
