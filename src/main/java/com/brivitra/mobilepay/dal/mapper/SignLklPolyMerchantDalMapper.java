/*
 * Pages LklPoly merchant records from one shared condition and reads one merchant's detail by
 * merchant id.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.LklPolyMerchantListDTO;

import java.util.List;

public interface SignLklPolyMerchantDalMapper {

    int selectLklPolyMerchantTotal(LaklPolyMerchantQueryCondition condition);

    List<LklPolyMerchantListDTO> selectLklPolyMerchantForPage(LaklPolyMerchantQueryCondition condition);

    /**
     * Keyed by merchant id, not record id; null when that merchant has no record.
     */
    LklPolyMerchantInfoDTO selectDetailInfoByMerchantId(Long merchantId);
}
