package com.brivitra.domain.mobilepay.signed.pufa.model;

import com.brivitra.commons.exception.BaseException;

public class SignPufaBankStatusException extends BaseException {

    /**
     * Error code 006061, used when the sign record's status forbids the action.
     */
    public SignPufaBankStatusException() {
        super("006061", "签约状态不允许此操作");
    }

}
