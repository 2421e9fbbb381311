package com.brivitra.domain.mobilepay.signed.bestpay.model;

/**
 * How a Bestpay application was entered; stored by ordinal.
 */
public enum ApplicationType {

    /** 存量商户录入 */
    STOCK,

    /** 个人商户录入 */
    PERSONAL
}
