/*
 * Holds one row of merchant and agent details with status, sign mode and application type codes,
 * and Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * 待审核的直接商户列表
 */
@Data
public class SignBestMerchantAuditorListDTO {
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String subMerchant;
    private Integer status;
    private String parentMerchantName;
    private String merchantNumber;
    private Integer signMode;
    private String agent;
    /**
     * Agent levels are kept as text, unlike the integer codes.
     */
    private String agentLevel;
    private String pagent;
    private String pagentLevel;
    private Integer applicationType;
}
