package com.brivitra.domain.mobilepay.signed.lbf.model;

public interface LBFMerchantRepository {

    /**
     * @return the application, or null when there is none
     */
    LBFMerchant fromId(LBFMerchantId id);

    /**
     * @return the application the platform gave this request id, or null
     */
    LBFMerchant fromRequestId(String requestId);

    void update(LBFMerchant lbfMerchant);

    void deleteById(LBFMerchantId id);
}
