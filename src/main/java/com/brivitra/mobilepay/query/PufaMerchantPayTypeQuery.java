/*
 * Returns the pay types recorded under one settlement detail id by passing that id to a DAL
 * mapper, after a null check.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.PufaMerchantPayTypeDalMapper;
import com.brivitra.mobilepay.query.dto.PufaMerchantPayTypeDTO;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PufaMerchantPayTypeQuery {

    @Autowired
    private PufaMerchantPayTypeDalMapper pufaMerchantPayTypeDalMapper;

    /**
     * 查询结算详情下的所有支付方式
     */
    public List<PufaMerchantPayTypeDTO> searchPayTypeList(Long detailId) {
        // A null id throws NullPointerException here and never reaches the mapper.
        Validate.notNull(detailId, "浦发详情id不能为空");
        return pufaMerchantPayTypeDalMapper.merchantPayType(detailId);
    }
}
