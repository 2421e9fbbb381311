package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.RegionDTO;

import java.util.List;

public interface RegionMapper {

    /**
     * The regions directly under the region of the code.
     */
    List<RegionDTO> selectRegionCode(String code);
}
