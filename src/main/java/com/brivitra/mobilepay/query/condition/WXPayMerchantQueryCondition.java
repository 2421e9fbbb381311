/*
 * Holds the filter values for a WeChat Pay sub-merchant list query on top of the inherited
 * QueryCondition fields, and Lombok @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from QueryCondition.
 */
@Data
public class WXPayMerchantQueryCondition extends QueryCondition {

    /**
     * 商户名称
     */
    private String wxMerchantName;
    /**
     * 商户号
     */
    private String subMchId;

    /**
     * 门店名称
     */
    private String merchantName;

    /**
     * 一级代理商名称
     */
    private String agentName;
    /**
     * 二级代理商名称
     */
    private String subAgentName;

    /**
     * 签约结果
     */
    private List<Byte> signStatusList;

    /**
     *是否配置公众号
     */
    private Byte wxAppidConf;

    /**
     * 商户行业类目
     */
    private String category;

    /**
     * 排除的签约状态
     */
    private Byte notEqualSignStatus;

    /**
     * 代理商id
     */
    private Long agentId;
 
    private String contact;

    /**
     * 区域管理员Id
     */
    private Long managerId;

    /**
     * 当前登录的用户的roleType 
     */
    private String roleType;
 
}
