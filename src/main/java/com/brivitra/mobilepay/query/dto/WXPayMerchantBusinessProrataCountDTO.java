/*
 * Holds summed trade and profit-share totals as strings in a Lombok @Data bean, so any arithmetic
 * needs parsing first.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class WXPayMerchantBusinessProrataCountDTO {

    /**
     * 总交易笔数
     */
    private String totalOrderCount;

    /**
     * 总交易金额
     */
    private String amount;

    /**
     * 退款总额
     */
    private String refundAmount;

    /**
     * 总分润
     */
    private String earnings;

    /**
     * 总代理商分润
     */
    private String subAgentEarnings;
}
