/*
 * Holds filters for querying pay configurations by manager id, agent id and merchant name.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PayConfigurationQueryCondition extends QueryCondition {
    private Long managerId;
    /**
     * Primitive long, so agentId reads as 0 when never set, while managerId stays null.
     */
    private long agentId;
    private String merchantName;
}
