/*
 * Holds a merchant's own Bestpay merchant number with its data and transaction keys, for merchant
 * sign mode. The shorter constructor stamps both times with the current time. No constructor takes
 * an id, so it stays null until its setter is called.
 */
package com.brivitra.domain.mobilepay.signed.bestpay.model;

import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.Date;

/**
 * 商户模式 credentials of a merchant at Bestpay: its merchant number and keys.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignBestMerchantMerchantConfig {

    @Setter
    private Long id;

    private MerchantId merchantId;

    // 翼支付商户号
    private String merchantNumber;

    // 数据密钥
    private String dataKey;

    // 交易密钥
    private String transactionKey;

    private Date createTime;

    private Date updateTime;

    public SignBestMerchantMerchantConfig(MerchantId merchantId, String merchantNumber, String dataKey, String transactionKey, Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.merchantNumber = merchantNumber;
        this.dataKey = dataKey;
        this.transactionKey = transactionKey;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public SignBestMerchantMerchantConfig(MerchantId merchantId, String merchantNumber, String dataKey, String transactionKey) {
        // Two separate new Date() calls, so the creation and update times can differ by a
        // millisecond.
        this(merchantId, merchantNumber, dataKey, transactionKey, new Date(), new Date());
    }
}
