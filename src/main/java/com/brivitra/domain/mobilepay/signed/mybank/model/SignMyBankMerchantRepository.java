package com.brivitra.domain.mobilepay.signed.mybank.model;

import java.util.List;

public interface SignMyBankMerchantRepository {

    SignMyBankMerchant fromMerchantId(Long merchantId);

    SignMyBankMerchant fromId(SignMyBankMerchantId id);

    void save(SignMyBankMerchant merchant);

    void update(SignMyBankMerchant merchant);

    /**
     * Inserts or replaces each fee of its merchant, pay channel and fee type.
     */
    void updateFees(List<MyBankServiceFee> serviceFees);
}
