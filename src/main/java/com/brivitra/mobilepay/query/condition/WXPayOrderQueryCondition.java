/*
 * Paged filter of a merchant's orders by pay-time range, order status and pay type; startTime and
 * endTime stay plain text and are not parsed here. @Data equality ignores the inherited paging
 * fields.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

/**
 * 商户微信订单查询条件
 */
@Data
public class WXPayOrderQueryCondition extends QueryCondition {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 支付时间起止, yyyy-MM-dd HH:mm:ss
     */
    private String startTime;

    private String endTime;

    /**
     * 订单状态
     */
    private Byte status;

    /**
     * 支付方式 (PayEntry)
     */
    private Byte type;
}
