/*
 * Lombok @Data gives accessors for ids and names of merchant, manager, ISV and agents, plus Byte
 * status codes; every field is a nullable wrapper.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * 网商商户列表 Dto
 */
@Data
public class SignMyBankMerchantListDTO {

    private Long id;
    private Long merchantId;
    private Long agentId;
    private String merchantName;
    private Long managerId;
    private String managerName;
    private Long isvId;
    private String isvName;
    private String agentName;
    private String subAgentName;
    private String myBankMerchantId;
    private Byte merStatus;
    private String settleMode;
    private Byte ylbStatus;
    private Byte myBankStatus;
    private Byte signStatus;
    /**
     * Text form of signStatus that is set separately, so nothing here keeps the two consistent.
     */
    private String signStatusText;
}
