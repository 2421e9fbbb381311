/*
 * Pages LBF merchant applications from one shared condition and loads a single stored record by
 * primary key.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.LBFMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.LBFMerchantListDTO;
import com.brivitra.partner.platform.model.InSignLBFMerchant;

import java.util.List;

public interface SignLBFMerchantDalMapper {

    int selectLbfMerchantTotal(LBFMerchantQueryCondition condition);

    List<LBFMerchantListDTO> selectLbfMerchantForPage(LBFMerchantQueryCondition condition);

    /**
     * Gives the generated model row, or null when no record has the id.
     */
    InSignLBFMerchant selectByPrimaryKey(Long id);
}
