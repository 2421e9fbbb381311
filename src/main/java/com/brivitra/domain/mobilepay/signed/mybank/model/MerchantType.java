package com.brivitra.domain.mobilepay.signed.mybank.model;

/**
 * 网商商户类型; stored by ordinal.
 */
public enum MerchantType {
    /** 自然人 */
    NATURAL_PERSON("00"),
    /** 个体工商户 */
    INDIVIDUAL("01"),
    /** 企业 */
    ENTERPRISE("02");

    public final String code;

    MerchantType(String code) {
        this.code = code;
    }

    /**
     * The type of the code, null for an unknown code.
     */
    public static MerchantType getTypeByCode(String code) {
        for (MerchantType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
