package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.SignBestMerchantAuditDTO;

import java.util.List;

public interface SignBestMerchantAuditDalMapper {

    /**
     * The BEST_PAY audit messages of the application's merchant, newest first.
     */
    List<SignBestMerchantAuditDTO> selectBestAuditList(Long signBestMerchantId);
}
