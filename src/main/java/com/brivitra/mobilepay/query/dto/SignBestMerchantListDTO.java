/*
 * One row of the signing list, joining merchant, parent merchant and agent names with the merchant
 * number, status, sign mode and application type codes.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 翼支付签约商户列表 of an agent or a manager.
 */
@Data
public class SignBestMerchantListDTO {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String subMerchant;
    private Integer status;
    private String parentMerchantName;
    private String merchantNumber;
    private Integer signMode;
    private String agentName;
    private Integer applicationType;
    private Date createTime;
}
