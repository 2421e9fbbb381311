/*
 * Paged filter of signed merchants by merchant name, signing status, manager and owning agent;
 * page number and size come from QueryCondition.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hashCode use only the four filter fields, not the inherited page number and size.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class SignChinaumsMerchantCondition extends QueryCondition {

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
