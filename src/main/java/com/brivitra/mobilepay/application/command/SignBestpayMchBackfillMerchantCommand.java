package com.brivitra.mobilepay.application.command;

import lombok.Data;

/**
 * 商户模式回填: the merchant's own Bestpay merchant number and keys.
 */
@Data
public class SignBestpayMchBackfillMerchantCommand {

    private Long merchantId;

    /**
     * 翼支付商户号
     */
    private String merchantNumber;

    /**
     * 数据密钥
     */
    private String dataKey;

    /**
     * 交易密钥
     */
    private String transactionKey;
}
