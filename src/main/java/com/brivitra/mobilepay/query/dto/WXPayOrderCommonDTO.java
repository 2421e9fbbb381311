/*
 * Order row for a merchant that pairs each code with a text and each amount with a formatted
 * string, two decimals for amount and six for earnings. This class does not derive these texts or
 * strings; they are set separately from the codes and numbers.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商户微信订单
 */
@Data
public class WXPayOrderCommonDTO {

    private Long id;

    /**
     * 订单状态
     */
    private Byte status;

    private String statusText;

    /**
     * 支付方式
     */
    private Byte type;

    private String typeText;

    /**
     * 订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 订单金额, 两位小数
     */
    private String amount;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 奖励, 六位小数
     */
    private String earnings;

    /**
     * 支付时间
     */
    private Date payTime;
}
