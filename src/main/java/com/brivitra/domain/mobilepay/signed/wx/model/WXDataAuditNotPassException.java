package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.commons.exception.BaseException;

/**
 * Approval is blocked: the data audit step is not passed.
 */
public class WXDataAuditNotPassException extends BaseException {

    public WXDataAuditNotPassException() {
        super("003006", "微信资料审核未通过");
    }
}
