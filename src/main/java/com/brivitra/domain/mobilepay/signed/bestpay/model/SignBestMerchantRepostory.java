package com.brivitra.domain.mobilepay.signed.bestpay.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface SignBestMerchantRepostory {

    /**
     * @return the merchant's application, or null when there is none
     */
    SignBestMerchant fromMerchantId(MerchantId merchantId);

    SignBestMerchant fromId(SignBestMerchantId id);

    void save(SignBestMerchant signBestMerchant);

    /**
     * Writes the sections and values that are set; null ones keep their stored value.
     */
    void update(SignBestMerchant signBestMerchant);

    /**
     * Writes every value, nulls included.
     */
    void updateWithNull(SignBestMerchant signBestMerchant);
}
