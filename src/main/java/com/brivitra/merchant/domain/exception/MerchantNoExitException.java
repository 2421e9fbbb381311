/*
 * Signals a missing merchant with error code 001001 and a fixed message.
 */
package com.brivitra.merchant.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantNoExitException extends BaseException {

    public MerchantNoExitException() {
        super("001001", "商户不存在");
    }
}
