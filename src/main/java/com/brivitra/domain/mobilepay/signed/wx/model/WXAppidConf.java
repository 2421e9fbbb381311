package com.brivitra.domain.mobilepay.signed.wx.model;

/**
 * Whether the merchant's official account (appid) is configured; stored by ordinal.
 */
public enum WXAppidConf {

    NOT_PASSED("未开通"),
    SIGNED("已开通");

    public final String code;

    WXAppidConf(String code) {
        this.code = code;
    }

    /**
     * The state of a stored value; null when unknown.
     */
    public static WXAppidConf getByValue(Byte value) {
        return value == null || value < 0 || value >= values().length ? null : values()[value];
    }
}
