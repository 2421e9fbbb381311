package com.brivitra.domain.mobilepay.signed.bestpay.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface SignBestMerchantMerchantConfigRepository {

    void save(SignBestMerchantMerchantConfig config);

    /**
     * @return the merchant's latest config, or null when there is none
     */
    SignBestMerchantMerchantConfig fromMerchantId(MerchantId merchantId);

    void update(SignBestMerchantMerchantConfig config);
}
