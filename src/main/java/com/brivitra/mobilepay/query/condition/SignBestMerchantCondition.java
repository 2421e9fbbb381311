/*
 * Carries merchant query filters. Lombok @Data generates the accessors, and its equals and
 * hashCode ignore fields inherited from QueryCondition.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

@Data
public class SignBestMerchantCondition extends QueryCondition{

    /**
     * A list, allowing several status codes.
     */
    private List<Integer> status;
    private String merchantName;
    private Long managerId;
    private Long agentId;
    private String subMerchant;
    private String parentMerchantName;
    private String merchantNumber;
    private String agentName;
    private Byte applicationType;

}
