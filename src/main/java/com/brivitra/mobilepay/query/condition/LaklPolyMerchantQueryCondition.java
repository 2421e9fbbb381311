/*
 * Holds merchant search filters: name, a list of signing statuses, manager and agent ids, agent
 * and sub-agent names, and role type.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, so only the filter fields are
 * declared.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class LaklPolyMerchantQueryCondition extends QueryCondition {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 签约状态
     */
    private List<Byte> signStatusList;

    /**
     * 管理员id
     */
    private Long managerId;

    /**
     * 所属代理商id
     */
    private Long agentId;

    /**
     *服务商名称
     */
    private String agentName;

    /**
     * 渠道商
     */
    private String subAgentName;

    /**
     * 角色类型
     */
    private String roleType;
}
