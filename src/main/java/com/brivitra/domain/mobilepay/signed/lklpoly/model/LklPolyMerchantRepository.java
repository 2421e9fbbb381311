package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface LklPolyMerchantRepository {

    /**
     * @return the record, or null when absent (also for the two lookups below)
     */
    LklPolyMerchant fromId(LklPolyMerchantId id);

    LklPolyMerchant fromMerchantId(MerchantId merchantId);

    LklPolyMerchant fromMerchantNum(String merchantNum);

    void save(LklPolyMerchant lklPolyMerchant);

    /**
     * Writes the fields that are not null.
     */
    void update(LklPolyMerchant lklPolyMerchant);

    void updateUnionpayWalletFeeNull(LklPolyMerchantId id);
}
