package com.brivitra.domain.mobilepay.signed.channel.model;

import com.brivitra.merchant.domain.model.MerchantId;

public interface PayMerchantChannelRepository {

    /**
     * @return the row, or null when the merchant has none for the channel
     */
    PayMerchantChannel fromMerchantIdAndPayChannelId(MerchantId merchantId, Integer payChannelId);

    void save(PayMerchantChannel payMerchantChannel);

    void update(PayMerchantChannel payMerchantChannel);

    void delete(PayMerchantChannelId payMerchantChannelId);
}
