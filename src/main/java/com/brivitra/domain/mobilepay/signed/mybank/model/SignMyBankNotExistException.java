package com.brivitra.domain.mobilepay.signed.mybank.model;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when a merchant has no MyBank signing record.
 */
public class SignMyBankNotExistException extends BaseException {

    public SignMyBankNotExistException() {
        super("006070", "网商进件信息不存在");
    }
}
