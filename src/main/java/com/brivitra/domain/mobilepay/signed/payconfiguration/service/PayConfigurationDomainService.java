package com.brivitra.domain.mobilepay.signed.payconfiguration.service;

import com.brivitra.domain.dal.mapper.PayMerchantConfDalMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps a merchant's pay configuration (which channel serves each pay type and entry) on channels
 * it is signed on.
 */
@Service
public class PayConfigurationDomainService {

    @Autowired
    private PayMerchantConfDalMapper payMerchantConfDalMapper;

    /**
     * Called after the merchant's sign state on the channel changed. Entries that point at a
     * channel the merchant is not signed on are dropped; then every entry that a signed channel
     * serves and that has no configuration yet points at such a channel, the given one first.
     */
    public void setDefaultPayConf(Long merchantId, Integer payChannelId) {
        payMerchantConfDalMapper.deleteUnsignedConf(merchantId);
        payMerchantConfDalMapper.insertFreeEntries(merchantId, payChannelId);
    }
}
