package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.PufaMerchantPayTypeDTO;

import java.util.List;

public interface PufaMerchantPayTypeDalMapper {

    /**
     * The pay types and rates of the signing record detailId.
     */
    List<PufaMerchantPayTypeDTO> merchantPayType(Long detailId);
}
