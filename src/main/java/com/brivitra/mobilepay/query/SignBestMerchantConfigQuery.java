/*
 * Wraps the full list of parent merchants from a DAL mapper in a PagingResult, even though no
 * paging is applied.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignBestMerchantConfigDalMapper;
import com.brivitra.mobilepay.query.dto.SignBestParentMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignBestMerchantConfigQuery {

    @Autowired
    private SignBestMerchantConfigDalMapper signBestMerchantConfigDalMapper;

    public PagingResult<SignBestParentMerchantListDTO> selectParentMerchantList() {
        // The no-argument constructor is used, and no page number, page size or total is set here;
        // only the items are filled in.
        PagingResult<SignBestParentMerchantListDTO> pagingResult = new PagingResult<SignBestParentMerchantListDTO>();
        // No condition is passed, so every row the mapper returns ends up in the result.
        List<SignBestParentMerchantListDTO> list = signBestMerchantConfigDalMapper.selectParentMerchantList();
        pagingResult.setItems(list);
        return pagingResult;
    }
}
