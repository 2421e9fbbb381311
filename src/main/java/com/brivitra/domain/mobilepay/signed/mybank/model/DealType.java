package com.brivitra.domain.mobilepay.signed.mybank.model;

/**
 * 网商经营类型; stored by ordinal.
 */
public enum DealType {
    /** 实物经营 */
    PHYSICAL("01"),
    /** 虚拟经营 */
    VIRTUAL("02");

    public final String code;

    DealType(String code) {
        this.code = code;
    }

    /**
     * The type of the code, null for an unknown code.
     */
    public static DealType getTypeByCode(String code) {
        for (DealType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
