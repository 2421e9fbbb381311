package com.brivitra.domain.dal.mapper;

import com.brivitra.domain.dal.dto.CategoryDTO;
import com.brivitra.partner.platform.model.InCategoryExample;

import java.util.List;

public interface CategoryDalMapper {

    List<CategoryDTO> selectDalByExample(InCategoryExample example);

    /**
     * Names of the categories whose values are in the comma list fullValue, top level first,
     * joined by "/"; null when none matches.
     */
    String selectFullName(String fullValue, int type);
}
