/*
 * Pages a merchant's Bestpay stores, with or without a store-name filter; each list method has a
 * count that takes the same merchant id, and the name where one is used.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.model.InSignBestMerchantStore;

import java.util.List;

public interface SignBestMerchantStoreMapper {

    List<SignBestMerchantStoreDTO> searchStoreListByPage(Long merchantId, Page page);

    Integer countStoreList(Long merchantId);

    /**
     * As searchStoreListByPage, with store names containing storeName when it is given.
     */
    List<SignBestMerchantStoreDTO> searchStoreListByPageWithStoreName(Long merchantId, String storeName, Page page);

    Integer countStoreListWithStoreName(Long merchantId, String storeName);

    InSignBestMerchantStore selectByPrimaryKey(Long id);
}
