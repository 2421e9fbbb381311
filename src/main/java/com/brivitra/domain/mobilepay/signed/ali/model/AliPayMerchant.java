package com.brivitra.domain.mobilepay.signed.ali.model;

import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * A merchant's Alipay signing application.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class AliPayMerchant {

    private MerchantId merchantId;

    /** an application without an answer has empty params */
    private AliPayParams aliPayParams = new AliPayParams();

    private Date updateTime;
}
