/*
 * Holds one merchant listing row with merchant, agent and sub-agent names, a sub-merchant id, an
 * openid and several status codes.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class WXPayMerchantListDTO {

    private Long id;

    private Long merchantId;

    private String merchantName;

    private String merchantUserName;

    private Long agentId;

    private String agentName;

    private String subAgentName;

    private String isvName;

    private String wxMerchantName;

    private Integer dataAuditStatus;

    private Integer accountVerificationStatus;

    private Integer agreementSignedStatus;

    private String subMchId;

    private Byte wxAppidConf;

    private String openid;

    private Byte signStatus;

    /**
     * This is a primitive double, so it reads 0.0 when never set, while the boxed fields stay
     * null.
     */
    private double proraraLimit;

    private Byte verifyStatus;

    private String contact;

}
