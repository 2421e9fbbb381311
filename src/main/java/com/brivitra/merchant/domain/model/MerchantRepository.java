package com.brivitra.merchant.domain.model;

public interface MerchantRepository {

    /**
     * @return the merchant, or null when there is none
     */
    Merchant fromId(MerchantId merchantId);

    void update(Merchant merchant);
}
