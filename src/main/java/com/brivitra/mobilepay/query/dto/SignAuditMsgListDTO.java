package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * A review or rejection message of a merchant's application on a pay channel.
 */
@Data
public class SignAuditMsgListDTO {

    private Long id;

    private Long merchantId;

    private Long payChannelId;

    private String message;

    /**
     * 写入人(管理员id), 0 = 系统
     */
    private Long creator;

    private Date createTime;
}
