/*
 * Raised when a Pufa signing record cannot be found, carrying error code 006060.
 */
package com.brivitra.domain.mobilepay.signed.pufa.service;

import com.brivitra.commons.exception.BaseException;

/**
 * 浦发签约详情不存在
 */
public class SignPufaBankNotExistException extends BaseException {

    public SignPufaBankNotExistException() {
        super("006060", "签约详情不存在");
    }
}
