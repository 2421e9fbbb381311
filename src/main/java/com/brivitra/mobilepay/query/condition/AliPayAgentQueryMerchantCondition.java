/*
 * Lookup filter by signing record id, owning agent and manager; it does not extend QueryCondition,
 * so it has no paging.
 */
package com.brivitra.mobilepay.query.condition;

import lombok.Data;

@Data
public class AliPayAgentQueryMerchantCondition {

    /**
     * 签约记录id
     */
    private Long id;

    /**
     * 所属代理商id
     */
    private Long agentId;

    /**
     * 管理员id
     */
    private Long managerId;
}
