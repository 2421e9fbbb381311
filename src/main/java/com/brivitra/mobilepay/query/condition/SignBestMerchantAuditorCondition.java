/*
 * Carries the filter values for a merchant audit query. Lombok @Data generates the accessors, and
 * its equals and hashCode compare only the fields declared here.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

@Data
public class SignBestMerchantAuditorCondition extends QueryCondition{

    /**
     * A list, so one query can match several status codes.
     */
    private List<Integer> status;
    private String merchantName;
    private Long managerId;
    private Long agentId;
    private String subMerchant;
    private String parentMerchantName;
    private String merchantNumber;
    private String agentName;
    private String subAgentName;
    private Byte applicationType;

}
