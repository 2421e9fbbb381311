package com.brivitra.domain.mobilepay.signed.ali.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface AliPayMerchantRepository {

    /**
     * @return the merchant's Alipay application, or null when there is none
     */
    AliPayMerchant fromMerchantId(MerchantId merchantId);
}
