/*
 * Returns the review result messages for one signBestMerchantId by passing that id to a DAL
 * mapper.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignBestMerchantAuditDalMapper;
import com.brivitra.mobilepay.query.dto.SignBestMerchantAuditDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignBestMerchantAuditQuery {

    @Autowired
    private SignBestMerchantAuditDalMapper signBestMerchantAuditDalMapper;

    /**
     * 查询 审核结果消息
     */
    public List<SignBestMerchantAuditDTO> selectBestAuditList(Long signBestMerchantId) {
        // The id is not checked for null before it reaches the mapper query.
        return signBestMerchantAuditDalMapper.selectBestAuditList(signBestMerchantId);
    }
}
