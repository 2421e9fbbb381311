/*
 * Plain Lombok @Data bean holding one count and seven money figures; BigDecimal keeps decimal
 * amounts exact, and boxed fields may be null.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 微信查询统计DTO
 */
@Data
public class WXPayOrderStatisticsDTO {

    private Integer totalOrderCount;

    private BigDecimal orderAmount;

    private BigDecimal refundAmount;

    private BigDecimal earnings;

    private BigDecimal totalDiscountAmount;

    private BigDecimal totalRealPayAmount;

    private BigDecimal totalPaidInAmount;

    private BigDecimal amount;
}
