/*
 * One row of an installment merchant list result, holding the store name, the installment merchant
 * number, when that number was applied for and the sign status.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class LBFMerchantListDTO {
    private Long id;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 分期商户号
     */
    private String installmentNumber;

    /**
     * 商户号申请时间
     */
    private Date merchantNumberTime;

    /**
     * 签约状态
     */
    private Byte signStatus;
}
