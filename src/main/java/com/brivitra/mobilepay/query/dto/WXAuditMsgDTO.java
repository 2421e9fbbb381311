package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * A rejection reason of a WeChat signing application.
 */
@Data
public class WXAuditMsgDTO {

    private Long id;

    private Long wxPayMerchantId;

    /** 审核人 */
    private Long managerId;

    private String managerName;

    private String message;

    private Date createTime;
}
