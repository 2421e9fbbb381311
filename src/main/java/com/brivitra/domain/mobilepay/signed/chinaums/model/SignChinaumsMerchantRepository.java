package com.brivitra.domain.mobilepay.signed.chinaums.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface SignChinaumsMerchantRepository {

    /**
     * @return the record, or null when there is none
     */
    SignChinaumsMerchant fromId(SignChinaumsMerchantId id);

    /**
     * @return the merchant's record (one per merchant), or null
     */
    SignChinaumsMerchant fromMerchantId(MerchantId merchantId);

    void save(SignChinaumsMerchant signChinaumsMerchant);

    void update(SignChinaumsMerchant signChinaumsMerchant);
}
