package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.commons.exception.BaseException;

/**
 * Approval is blocked: the agreement is not signed yet.
 */
public class WXAgreementSignedNotPassException extends BaseException {

    public WXAgreementSignedNotPassException() {
        super("003008", "微信协议未签署");
    }
}
