package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * 待审核的商户列表
 */
@Data
public class SignBestMerSubAuditorListDTO {

    /**ID**/
    private Long id;

    /**进件模式**/
    private Integer signMode;

    /**商户id**/
    private Long merchantId;

    /**商户名字**/
    private String merchantName;

    /**父商户名字**/
    private String parentMerchantName;

    /**状态**/
    private Integer status;

    /**子商户号**/
    private String subMerchant;

    /**商户编号**/
    private String merchantNumber;

    /**子代理商名字**/
    private String subAgentName;

    /**申请类型**/
    private Integer applicationType;
}
