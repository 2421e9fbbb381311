/*
 * Carries sign-status query filters with Lombok accessors and toString. callSuper = false keeps
 * inherited QueryCondition fields out of equals and hashCode.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
public class SignMyBankMerchantQueryCondition extends QueryCondition {

    private Long agentId;

    private Long managerId;

    private String merchantName;

    /**
     * An array, so one query can match several sign states.
     */
    private Byte[] signStatus;

    private String agentName;

    private String subAgentName;
}
