package com.brivitra.domain.mobilepay.signed.wx.model;

/**
 * Whether the merchant's app is in an app store (0 未上线, 1 已上线); stored by ordinal.
 */
public enum AppOnlineStatus {

    NOT_ONLINE,
    ONLINE;

    public static AppOnlineStatus getByValue(Byte value) {
        return value == null || value < 0 || value >= values().length ? null : values()[value];
    }
}
