/*
 * Reads merchant signing data: the count and the list share one condition for paging, and a single
 * merchant's row is read by its id.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.MerchantSignedCondition;
import com.brivitra.mobilepay.query.dto.MerchantSignedDTO;

import java.util.List;

public interface MerchantSignedDalMapper {

    int countMerchantSigned(MerchantSignedCondition condition);

    List<MerchantSignedDTO> selectMerchantSigned(MerchantSignedCondition condition);

    /**
     * MyBatis returns null when no row matches.
     */
    MerchantSignedDTO selectMerchantSignedInfo(Long merchantId);
}
