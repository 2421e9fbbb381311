package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface WXPayMerchantRepository {

    /**
     * @return the merchant's application, or null when there is none
     */
    WXPayMerchant fromByMerchantId(MerchantId merchantId);

    void save(WXPayMerchant wxPayMerchant);

    void update(WXPayMerchant wxPayMerchant);

    void delete(WXPayMerchantId wxPayMerchantId);
}
