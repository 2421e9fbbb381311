package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.commons.exception.BaseException;

/**
 * Approval is blocked: the account verification step is not passed.
 */
public class WXAccountVerificationNotPassException extends BaseException {

    public WXAccountVerificationNotPassException() {
        super("003007", "微信账户验证未通过");
    }
}
