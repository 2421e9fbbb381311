/*
 * Builds a BaseException with fixed code 006803 and a message saying the current status forbids
 * this operation.
 */
package com.brivitra.mobilepay.exception.aliauth;

import com.brivitra.commons.exception.BaseException;

public class SignAliAuthMerchantStatusErrorException extends BaseException {

    public SignAliAuthMerchantStatusErrorException() {
        super("006803", "当前状态不允许此操作");
    }

}
