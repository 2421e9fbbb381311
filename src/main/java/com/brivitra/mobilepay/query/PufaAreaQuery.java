/*
 * Looks up area rows through InXingYeAreaMapper and turns each into a PufaAreaDTO that carries the
 * row's district code as its id, plus its name. Provinces are filtered by level alone. Cities and
 * counties are filtered by level and by a parent id. Because each DTO id is a district code and
 * the child queries match parent id against a district code, a province id can be passed to the
 * city query and a city id to the county query. A single province or city can also be looked up,
 * and anything other than exactly one match fails.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.exception.pufa.PufaBankAreaException;
import com.brivitra.mobilepay.query.dto.PufaAreaDTO;
import com.brivitra.partner.platform.dao.InXingYeAreaMapper;
import com.brivitra.partner.platform.model.InXingYeArea;
import com.brivitra.partner.platform.model.InXingYeAreaExample;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PufaAreaQuery {

    @Autowired
    private InXingYeAreaMapper inXingYeAreaMapper;

    /**
     * 查询所有省份
     */
    public List<PufaAreaDTO> searchForProvinceListAll() {
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        // Only the level is filtered here, so every province-level row comes back, and an empty
        // table gives an empty list.
        criteria.andLevelEqualTo(PufaAreaLevelType.PROVINCE.level);
        List<InXingYeArea> provinces = inXingYeAreaMapper.selectByExample(example);

        return convertToDto(provinces);
    }

    /**
     * 根据省级区域编码查 所有城市 市级
     */
    public List<PufaAreaDTO> searchForCityListByDistrict(String district) {
        // A null code throws NullPointerException from Validate before any query is built.
        Validate.notNull(district, "区域编码不能为空");
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        // The parent id is matched against the given code, so the id of a DTO from
        // searchForProvinceListAll can be passed straight in.
        criteria.andLevelEqualTo(PufaAreaLevelType.CITY.level).andParentIdEqualTo(district);
        List<InXingYeArea> inXingYeAreas = inXingYeAreaMapper.selectByExample(example);

        return convertToDto(inXingYeAreas);
    }

    /**
     * 根据市级区域编码查 所有县区 县级
     */
    public List<PufaAreaDTO> searchForCountyListByDistrict(String district) {
        Validate.notNull(district, "市级区域编号不能为空");
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        // Same as the city query one level down: the id of a city DTO goes in as the parent id.
        criteria.andLevelEqualTo(PufaAreaLevelType.COUNTY.level).andParentIdEqualTo(district);
        List<InXingYeArea> inXingYeAreas = inXingYeAreaMapper.selectByExample(example);

        return convertToDto(inXingYeAreas);
    }

    /**
     * Area 转 DTO
     */
    private List<PufaAreaDTO> convertToDto(List<InXingYeArea> areas) {
        return areas.stream()
                .map(area -> {
                    PufaAreaDTO dto = new PufaAreaDTO();
                    // The id is the district code, the same value the other methods here accept as
                    // a parent id or district.
                    dto.setId(area.getDistrict());
                    dto.setName(area.getName());
                    return dto;
                }).collect(Collectors.toList());
    }

    /**
     * 根据 省级区域编号 或 市级区域编号 查询省级市级 区域信息
     */
    public PufaAreaDTO searchForProvinceOrCityByDistrict(String district, PufaAreaLevelType type) {
        InXingYeAreaExample example = new InXingYeAreaExample();
        // A null type throws NullPointerException on type.level before the query runs.
        example.createCriteria().andDistrictEqualTo(district).andLevelEqualTo(type.level);
        List<InXingYeArea> xingYeAreas = inXingYeAreaMapper.selectByExample(example);
        // Exactly one row is required, so duplicates also throw: two rows with the same district
        // and level raise PufaBankAreaException instead of returning the first one.
        if (xingYeAreas == null || xingYeAreas.size() != 1){
            throw new PufaBankAreaException();
        }
        InXingYeArea xingYeArea = xingYeAreas.get(0);
        PufaAreaDTO pufaAreaDto = new PufaAreaDTO();
        pufaAreaDto.setId(xingYeArea.getDistrict());
        pufaAreaDto.setName(xingYeArea.getName());
        return pufaAreaDto;
    }
}
