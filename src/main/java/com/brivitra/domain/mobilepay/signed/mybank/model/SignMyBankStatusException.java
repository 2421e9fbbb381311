package com.brivitra.domain.mobilepay.signed.mybank.model;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when a merchant is frozen or unfrozen before MyBank approved it.
 */
public class SignMyBankStatusException extends BaseException {

    public SignMyBankStatusException() {
        super("006071", "网商进件状态不允许此操作");
    }
}
