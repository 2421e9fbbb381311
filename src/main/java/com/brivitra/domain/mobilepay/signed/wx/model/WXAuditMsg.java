package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.promote.domain.manager.model.ManagerId;
import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Date;

/**
 * The reason given when a WeChat signing application was rejected.
 */
@Getter
@AllArgsConstructor
public class WXAuditMsg {

    private WXPayMerchantId wxPayMerchantId;

    /** 审核人 */
    private ManagerId auditor;

    private String message;

    private Date time;
}
