/*
 * Mutable row holder for a merchant list, carrying merchant, manager, ISV and agent hierarchy
 * fields; Lombok @Data generates getters, setters, equals, hashCode and toString over all fields.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class LklPolyMerchantListDTO {

    private Long id;

    private Long merchantId;

    private String merchantName;

    private Long managerId;

    private String managerName;

    private String isvId;

    private String isvName;

    private Byte signStatus;

    private String agentName;

    private String agent;

    private String agentLevel;

    private String pagent;

    private String pagentLevel;

    private String subAgentName;

}
