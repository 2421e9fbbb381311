/*
 * Reads merchants' signed payment methods: a counted list through the same condition, and one
 * merchant's record by id.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.MerchantSignedDalMapper;
import com.brivitra.mobilepay.query.condition.MerchantSignedCondition;
import com.brivitra.mobilepay.query.dto.MerchantSignedDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantSignedQuery {

    @Autowired
    private MerchantSignedDalMapper merchantSignedDalMapper;

    /**
     * 查询商户签约支付方式列表
     * @param merchantSignedCondition
     * @return
     */
    public PagingResult<MerchantSignedDTO> queryMerchantSignedList(MerchantSignedCondition merchantSignedCondition){

        int count = merchantSignedDalMapper.countMerchantSigned(merchantSignedCondition);
        // With a zero count the shared immutable empty list is returned as the items, so callers
        // must not modify them.
        List<MerchantSignedDTO> items = Collections.EMPTY_LIST;
        if (count > 0) {
            items = merchantSignedDalMapper.selectMerchantSigned(merchantSignedCondition);
        }
        // Total and items go into the constructor; no page number or size is set here.
        return new PagingResult<>(count, items);

    }

    /**
     * 查询商户签约支付方式信息
     * @param merchantId
     * @return
     */
    public MerchantSignedDTO queryMerchantSignedInfo(Long merchantId){
        MerchantSignedDTO dto = merchantSignedDalMapper.selectMerchantSignedInfo(merchantId);
        // A merchant with no record gets an empty DTO, so callers never receive null.
        if (dto == null) {
            dto = new MerchantSignedDTO();
        }
        return dto;
    }

}
