/*
 * Paged filter of signed merchants by owning agent, manager and merchant name; page 2 at the
 * default size 10 gives offset (2-1)*10 = 10.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantSignedCondition extends QueryCondition {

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
}
