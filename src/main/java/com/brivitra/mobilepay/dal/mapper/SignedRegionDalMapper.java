package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.SignedRegionDTO;
import com.brivitra.partner.platform.model.InSignedRegionExample;

import java.util.List;

public interface SignedRegionDalMapper {

    List<SignedRegionDTO> selectDalByExample(InSignedRegionExample example);

    /**
     * Names of the regions whose values are in the comma list fullValue, top level first, joined
     * by "/"; null when none matches.
     */
    String selectFullName(String fullValue, Integer type);
}
