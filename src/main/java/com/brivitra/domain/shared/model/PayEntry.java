package com.brivitra.domain.shared.model;

/**
 * Payment method of an order or of a pay configuration entry.
 */
public enum PayEntry {

    WECHAT(0, "微信"),
    ALIPAY(1, "支付宝"),
    BESTPAY(2, "翼支付"),
    UNIONPAY(3, "银联");

    public final int code;

    public final String name;

    PayEntry(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The entry of a code; null when unknown.
     */
    public static PayEntry getPayEntry(int code) {
        for (PayEntry entry : values()) {
            if (entry.code == code) {
                return entry;
            }
        }
        return null;
    }
}
