/*
 * Holds merchant search filters on top of QueryCondition, with Lombok generating getters, setters,
 * equals, hashCode and toString.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AilAuthMerchantQueryCondition extends QueryCondition {

    private String merchantName;

    /**
     * A list rather than one value, so several signing statuses can be matched in one query.
     */
    private List<Byte> signStatusList;

    private Long managerId;

    private Long agentId;

}
