/*
 * One order row of an agent's query, with merchant and agent names, pay type, pay time and status
 * code. The amounts are BigDecimal, so cents stay exact.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 代理商查询的微信订单流水
 */
@Data
public class WXPayMerchantOrderDTO {

    private Long id;

    /**
     * 运营商
     */
    private String agentName;

    private String merchantName;

    /**
     * 订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 退单金额
     */
    private BigDecimal refundAmount;

    /**
     * 顾客实付
     */
    private BigDecimal realPayAmount;

    /**
     * 优惠
     */
    private BigDecimal discountAmount;

    /**
     * 奖励
     */
    private BigDecimal earnings;

    /**
     * 支付方式
     */
    private Byte type;

    private Date payTime;

    /**
     * 订单状态, 0 = 异常
     */
    private Byte status;
}
