package com.brivitra.mobilepay.application;

/**
 * 翼支付签约的步骤标识: a step saved as draft, or checked (STRICT); FOURTH_STEP_STRICT carries all
 * sections at once.
 */
public enum BestpaySignedValidateFlag {

    FIRST_SETP(1),
    SECOND_SETP(2),
    THIRD_SETP(3),
    FIRST_SETP_STRICT(11),
    SECOND_SETP_STRICT(12),
    THIRD_SETP_STRICT(13),
    FOURTH_STEP_STRICT(14);

    public final int value;

    BestpaySignedValidateFlag(int value) {
        this.value = value;
    }

    public static BestpaySignedValidateFlag getByValue(Integer value) {
        for (BestpaySignedValidateFlag flag : values()) {
            if (value != null && flag.value == value) {
                return flag;
            }
        }
        throw new IllegalArgumentException("翼支付签约,不存在的验证标识!:" + value);
    }
}
