/*
 * Pages Chinaums signing records from one shared condition and reads one merchant's detail.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignChinaumsMerchantCondition;
import com.brivitra.mobilepay.query.dto.SignChinaumsMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignChinaumsMerchantListDTO;

import java.util.List;

public interface SignChinaumsMerchantDalMapper {

    Integer countAll(SignChinaumsMerchantCondition condition);

    List<SignChinaumsMerchantListDTO> searchAllForPage(SignChinaumsMerchantCondition condition);

    /**
     * Returns null when no row matches; more than one matching row makes MyBatis throw.
     */
    SignChinaumsMerchantInfoDTO searchDetail(Long merchantId);
}
