package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

/**
 * 特约商户列表查询条件
 */
@Data
public class WxSubMchManageCondition extends QueryCondition {

    /**
     * 区域管理员id
     */
    private Long managerId;

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 状态
     */
    private Byte status;
}
