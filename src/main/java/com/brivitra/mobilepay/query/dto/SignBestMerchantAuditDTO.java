package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 审核结果消息 of a Bestpay application.
 */
@Data
public class SignBestMerchantAuditDTO {

    private Long id;
    private String message;
    // 写入人, 0 = 翼支付回调
    private Long creator;
    private Date createTime;
}
