/*
 * Counts and lists MyBank signing records from one condition object; the count gives the total
 * behind each page.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.SignMyBankMerchantListDTO;

import java.util.List;

public interface SignMyBankMerchantDalMapper {

    int countMyBankMerchant(SignMyBankMerchantQueryCondition condition);

    List<SignMyBankMerchantListDTO> listMyBankMerchant(SignMyBankMerchantQueryCondition condition);
}
