package com.brivitra.domain.mobilepay.signed.mybank.model;

/**
 * 网商结算方式; stored by ordinal.
 */
public enum SettleMode {
    D0("D0"),
    T1("T1");

    public final String code;

    SettleMode(String code) {
        this.code = code;
    }

    /**
     * The mode of the code, null for an unknown code.
     */
    public static SettleMode getModeByCode(String code) {
        for (SettleMode mode : values()) {
            if (mode.code.equals(code)) {
                return mode;
            }
        }
        return null;
    }
}
