/*
 * Holds order statistics as an Integer order count plus BigDecimal order, refund, discount and
 * paid totals and earnings, all null until set.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class WXPayMerchantOrderStatisticsDTO {

    private Integer totalOrderCount;

    private BigDecimal orderAmount;

    private BigDecimal refundAmount;

    private BigDecimal earnings;

    private BigDecimal totalDiscountAmount;

    private BigDecimal totalRealPayAmount;

    private BigDecimal totalPaidInAmount;


}
