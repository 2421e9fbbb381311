/*
 * Plain Lombok data row for a merchant that links it to an agent and a manager by id, with an
 * openId, a subMchId and create and update times.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.util.Date;

/**
 * Row of merchant.
 */
@Data
public class InMerchant {

    private Long id;

    private String name;

    private Long agentId;

    private Long managerId;

    private String openId;

    private String subMchId;

    private Date createTime;

    private Date updateTime;
}
