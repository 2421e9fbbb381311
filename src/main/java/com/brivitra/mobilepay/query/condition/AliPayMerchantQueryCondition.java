/*
 * Carries filters for searching merchants by agent, manager, merchant, agent, provider and
 * sub-agent names, signing statuses, shop-opening status and role type.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok supplies getters, setters, equals, hashCode and toString, so the class declares only its
 * fields; signStatusList allows several statuses while openShopStatus takes one.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AliPayMerchantQueryCondition extends QueryCondition {

    /**
     * 所属代理商id
     */
    private Long agentId;

    /**
     * 管理员id
     */
    private Long managerId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 代理商姓名
     */
    private String agentName;

    /**
     * 服务商名称
     */
    private String isvName;

    /**
     * 签约状态
     */
    private List<Byte> signStatusList;

    /**
     * 开店状态
     */
    private Byte openShopStatus;

    /**
     * 渠道商
     */
    private String subAgentName;

    /**
     * 角色类型
     */
    private String roleType;

}
