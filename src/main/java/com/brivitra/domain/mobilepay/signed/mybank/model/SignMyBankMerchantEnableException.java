package com.brivitra.domain.mobilepay.signed.mybank.model;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when the merchant status to set is neither 0 (frozen) nor 1 (normal).
 */
public class SignMyBankMerchantEnableException extends BaseException {

    public SignMyBankMerchantEnableException() {
        super("006072", "商户状态只能是冻结或正常");
    }
}
