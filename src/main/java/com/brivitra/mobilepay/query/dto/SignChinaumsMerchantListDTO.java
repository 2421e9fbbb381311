/*
 * One row of the signing list: merchant, assigned merchant number, signing status and creation
 * time, without the agreement images or messages of the detail form.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class SignChinaumsMerchantListDTO {

    private Long id;

    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 银联商编
     */
    private String chinaumsNumber;

    /**
     * 签约状态
     */
    private Byte signStatus;

    private Date createTime;
}
