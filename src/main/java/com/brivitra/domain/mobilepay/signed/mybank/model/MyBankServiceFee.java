package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 网商服务费率: one per merchant, pay channel and fee type.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class MyBankServiceFee {

    private Long merchantId;

    private ChannelType channelType;

    private FeeType feeType;

    /** 费率(%) */
    private BigDecimal feeValue;

    /**
     * Stored by ordinal.
     */
    public enum ChannelType {
        ALIPAY,
        WECHAT
    }

    /**
     * Stored by ordinal.
     */
    public enum FeeType {
        T1
    }
}
