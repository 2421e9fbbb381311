/*
 * Looks up the WeChat sub-merchant that MyBank opened for a merchant.
 */
package com.brivitra.domain.mobilepay.signed.mybank.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface SignMyBankWechatChannelRepository {

    SignMyBankWechatChannel fromMerchantId(MerchantId merchantId);
}
