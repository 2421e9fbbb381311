/*
 * Describes one pay type with its status, current rate, updated rate and the time the rate last
 * changed. Every field is a nullable wrapper type.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class PufaMerchantPayTypeDTO {
    /**
     * 主键
     */
    private Long id;
    /**
     * 支付方式名称
     */
    private String payTypeName;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 原费率
     */
    private Double billRate;
    /**
     * 更新费率
     */
    private Double updateBillRate;
    /**
     * 费率最后更改时间
     */
    private Date rateOperationTime;
}
