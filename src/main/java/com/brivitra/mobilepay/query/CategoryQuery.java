/*
 * Reads industry categories: a type-filtered list reshaped by ParentChildUtils, a WeChat category
 * detail looked up by value, and a level name resolved by the mapper from a full value and type.
 * Each method is a single query with no shared state.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.dal.dto.CategoryDTO;
import com.brivitra.domain.dal.mapper.CategoryDalMapper;
import com.brivitra.mobilepay.query.dto.WXCategoryDetailDTO;
import com.brivitra.partner.platform.dao.InCategoryDetailMapper;
import com.brivitra.partner.platform.model.InCategoryDetailExample;
import com.brivitra.partner.platform.model.InCategoryDetailWithBLOBs;
import com.brivitra.partner.platform.model.InCategoryExample;
import com.cloudrelation.agent.common.ParentChildUtils;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CategoryQuery {

    @Autowired
    private CategoryDalMapper categoryDalMapper;

    @Autowired
    private InCategoryDetailMapper categoryDetailMapper;

    /**
     * 查询三级行业分类列表
     * @return
     */
    public List<CategoryDTO> queryWithFullList(int type){

        InCategoryExample example = new InCategoryExample();
        example.createCriteria().andTypeEqualTo(type);
        List<CategoryDTO> list = categoryDalMapper.selectDalByExample(example);
        // An empty result returns the shared immutable empty list, so callers must not add to it;
        // otherwise the flat rows and a level count of 3 go to ParentChildUtils.convert.
        if (list.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        return ParentChildUtils.convert(list, 3);

    }

    /**
     * 查询微信三级行业类目详情
     * @param
     * @return
     */
    public WXCategoryDetailDTO queryWXCatetoryDetail(String value){

        InCategoryDetailExample example = new InCategoryDetailExample();
        example.createCriteria().andValueEqualTo(value);
        // The WithBLOBs select also loads the large text columns, so they reach the DTO.
        List<InCategoryDetailWithBLOBs> wxCategoryDetails = categoryDetailMapper.selectByExampleWithBLOBs(example);

        // Returns null when no detail has that value; if several match, only the first is copied.
        if (!wxCategoryDetails.isEmpty()){

            WXCategoryDetailDTO dto = new WXCategoryDetailDTO();

            BeanUtils.copyProperties(wxCategoryDetails.get(0),dto);

            return dto;
        }
        return null;
    }


    /**
     * 查询行业分类级别名称
     * @param fullValue
     * @param type
     * @return
     */
    public String queryFullName(String fullValue,int type){
        return categoryDalMapper.selectFullName(fullValue,type);
    }

}
