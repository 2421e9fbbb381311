/*
 * Persists rejection reasons of WeChat signing applications; save is the only operation.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

public interface WXAuditMsgRepository {

    void save(WXAuditMsg wxAuditMsg);
}
