/*
 * Holds one row of merchant trade statistics as a Lombok @Data bean; counts and amounts are
 * strings, but the refund total is a Long.
 */
package com.brivitra.mobilepay.query.dto;

import java.util.Date;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, countTime included.
 */
@Data
public class WXPayMerchantBusinessDTO {

    /**
     * 主键
     */
    private Long id;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 交易笔数
     */
    private String totalCount;

    /**
     * 交易总额
     */
    private String totalPrice;

    /**
     * 收款分润
     */
    private String prorata;

    /**
     * 代理商分润
     */
    private String subProrata;

    /**
     * 记录时间
     */
    private Date countTime;

    /**
     * 交易退款总额
     */
    private Long refundPrice;

    /**
     * 交易类型
     */
    private Byte type;

    /**
     * 代理商名称
     */
    private String agentName;
}
