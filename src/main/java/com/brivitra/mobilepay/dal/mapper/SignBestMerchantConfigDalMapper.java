/*
 * Lists the Bestpay parent merchants; the statement takes no argument, so it has no filter.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.SignBestParentMerchantListDTO;

import java.util.List;

public interface SignBestMerchantConfigDalMapper {

    List<SignBestParentMerchantListDTO> selectParentMerchantList();
}
