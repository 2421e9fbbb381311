/*
 * Builds one page of Alipay authorization records. It counts the matches for the condition first,
 * and runs the page query only when that count is positive.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignAliAuthMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.AilAuthMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.AliAuthMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignAliAuthMerchantQuery {

    @Autowired
    private SignAliAuthMerchantDalMapper signAliAuthMerchantDalMapper;

    /**
     * 查询支付宝授权管理列表
     */
    public PagingResult<AliAuthMerchantListDTO> searchForPage(AilAuthMerchantQueryCondition condition) {
        // Page number and page size come from the condition, so a null condition throws
        // NullPointerException here.
        PagingResult<AliAuthMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        // The total is counted first so that an empty result can skip the page query.
        int totalCount = signAliAuthMerchantDalMapper.selectAliAuthMerchantTotal(condition);
        List<AliAuthMerchantListDTO> dtoList = new ArrayList<>();
        // When the count is zero, the total is not set and the items stay an empty list, never
        // null.
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            // The same condition object drives both the count and the page query, so their filters
            // stay in step.
            dtoList = signAliAuthMerchantDalMapper.selectAliAuthMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }
}
