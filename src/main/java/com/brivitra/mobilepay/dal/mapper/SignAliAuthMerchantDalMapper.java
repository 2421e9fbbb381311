/*
 * Pages AliAuth merchant records: the total and the page are both read from the same condition
 * object.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.AilAuthMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.AliAuthMerchantListDTO;

import java.util.List;

public interface SignAliAuthMerchantDalMapper {

    int selectAliAuthMerchantTotal(AilAuthMerchantQueryCondition condition);

    List<AliAuthMerchantListDTO> selectAliAuthMerchantForPage(AilAuthMerchantQueryCondition condition);
}
