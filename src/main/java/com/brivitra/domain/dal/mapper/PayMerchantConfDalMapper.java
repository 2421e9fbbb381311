/*
 * Mapper operations on a merchant's pay configuration entries, keyed by merchant id.
 */
package com.brivitra.domain.dal.mapper;

public interface PayMerchantConfDalMapper {

    void deleteUnsignedConf(Long merchantId);

    void insertFreeEntries(Long merchantId, Integer preferredPayChannelId);
}
