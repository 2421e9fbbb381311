package com.brivitra.domain.mobilepay.audit.model;

import com.brivitra.merchant.domain.model.MerchantId;
import lombok.Getter;

import java.util.Date;

/**
 * A reason given when a merchant's application on a pay channel was rejected or failed.
 */
@Getter
public class SignAuditMSg {

    private Long id;

    private MerchantId merchantId;

    private Integer payChannelId;

    private String message;

    /** 写入人(管理员id), 0 = 系统/通道回调 */
    private Long creator;

    private Date createTime;

    public SignAuditMSg(MerchantId merchantId, Integer payChannelId, String message, Long creator) {
        this.merchantId = merchantId;
        this.payChannelId = payChannelId;
        this.message = message;
        this.creator = creator;
        this.createTime = new Date();
    }
}
