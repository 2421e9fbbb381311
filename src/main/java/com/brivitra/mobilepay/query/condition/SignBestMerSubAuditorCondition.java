/*
 * Carries the filter values for a sub-merchant audit query on top of QueryCondition. Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

@Data
public class SignBestMerSubAuditorCondition extends QueryCondition {

    private Long agentId;

    private String agentName;

    private String subAgentName;

    private String merchantName;

    private String subMerchant;

    private String merchantNumber;

    /**
     * A list, so several status codes can be matched in one query.
     */
    private List<Integer> status;

    private Byte applicationType;
}
