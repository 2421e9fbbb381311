/*
 * Signing states with their stored integer codes; getByCode maps a code back and returns null for
 * a null or unknown code, so 3 gives SIGNED and 7 gives null.
 */
package com.brivitra.domain.mobilepay.signed;

/**
 * Signing state of a channel application.
 */
public enum SignedStatus {

    NOT_SIGNED(0),
    WAIT_REVIEW(1),
    NOT_PASSED(2),
    SIGNED(3);

    public final int code;

    SignedStatus(int code) {
        this.code = code;
    }

    public static SignedStatus getByCode(Integer code) {
        for (SignedStatus status : values()) {
            if (code != null && status.code == code) {
                return status;
            }
        }
        return null;
    }
}
