/*
 * Passes a region code straight to RegionMapper and returns its list of RegionDTO, taking the
 * mapper through the constructor.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.RegionMapper;
import com.brivitra.mobilepay.query.dto.RegionDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionQuery {

    private final RegionMapper regionMapper;

    @Autowired
    public RegionQuery(RegionMapper regionMapper) {
        this.regionMapper = regionMapper;
    }

    /**
     * 根据Code查询地区
     *
     * @param code Code
     * @see RegionMapper#selectRegionCode(String)
     */
    public List<RegionDTO> selectRegionCode(String code) {
        // The code is passed on with no null or format check, so input handling is left to the
        // mapper's query.
        return regionMapper.selectRegionCode(code);
    }
}
