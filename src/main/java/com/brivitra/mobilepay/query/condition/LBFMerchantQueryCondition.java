/*
 * Holds merchant search filters by name, manager id, agent id and a single signing status.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Unlike the list-based conditions here, signStatus is one Byte; Lombok generates accessors,
 * equals, hashCode and toString.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class LBFMerchantQueryCondition extends QueryCondition {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 签约状态
     */
    private Byte signStatus;

    /**
     * 管理员id
     */
    private Long managerId;

    /**
     * 所属代理商id
     */
    private Long agentId;
}
