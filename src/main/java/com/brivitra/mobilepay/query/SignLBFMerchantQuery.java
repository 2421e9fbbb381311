/*
 * Serves LBF merchant signing records. The paged search counts first and loads rows only when the
 * count is positive. The detail lookup by primary key copies the stored row into a DTO and, when
 * the row is flagged as encrypted, decrypts the phone and account number through RSAUtils.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignLBFMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.LBFMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.LBFMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.LBFMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignLBFMerchant;
import com.cloudrelation.agent.common.RSAUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LBF签约商户查询
 *
 */
@Service
public class SignLBFMerchantQuery {

    @Autowired
    private SignLBFMerchantDalMapper signLBFMerchantDalMapper;

    /**
     * LBF签约商户分页查询
     *
     * @param condition
     * @return
     */
    public PagingResult<LBFMerchantListDTO> searchForPage(LBFMerchantQueryCondition condition) {
        PagingResult<LBFMerchantListDTO> pagingResult = new PagingResult<LBFMerchantListDTO>(condition.getPageNumber(), condition.getPageSize());
        int totalCount = signLBFMerchantDalMapper.selectLbfMerchantTotal(condition);
        // Starting with an empty list means items is never null: with zero matches the result
        // carries an empty list and no total set here.
        List<LBFMerchantListDTO> dtoList = new ArrayList<LBFMerchantListDTO>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = signLBFMerchantDalMapper.selectLbfMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 查询LBF签约商户详情，加密字段解密后返回
     *
     * @param id
     * @return
     */
    public LBFMerchantInfoDTO searchInfoById(Long id) {
        InSignLBFMerchant in = signLBFMerchantDalMapper.selectByPrimaryKey(id);
        if (in == null) {
            // An unknown id gives null rather than an exception.
            return null;
        }
        LBFMerchantInfoDTO dto = new LBFMerchantInfoDTO();
        BeanUtils.copyProperties(in, dto);
        // Only a flag value of exactly 1 triggers decryption; any other value returns the stored
        // phone and account number unchanged.
        if (dto.getEncrypted() == 1) {
            String mobilePhone = RSAUtils.defaultDecrypt(dto.getMobilePhone());
            String accountNumber = RSAUtils.defaultDecrypt(dto.getAccountNumber());
            dto.setMobilePhone(mobilePhone);
            dto.setAccountNumber(accountNumber);
        }
        return dto;
    }
}
