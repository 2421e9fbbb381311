/*
 * One row of the indirect signing list, joining merchant full and short names with the platform
 * merchant number, submit status and the agent and manager names.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 浦发银行间连签约列表
 */
@Data
public class SignPufaBankIndirectDTO {

    private Long id;

    private Long merchantId;

    private String merchantName;

    private String merchantShortName;

    /**
     * 浦发平台商户号
     */
    private String mchId;

    /**
     * 提交状态 0待提交 1通过 2待审核 3驳回 4其他
     */
    private Byte status;

    private String agentName;

    private String managerName;

    private Date createTime;
}
