/*
 * Reads category rows, either all that match an InAliCategoryDetailExample, such as p_id = 0 for
 * the top level, or one by id.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAliCategoryDetail;
import com.brivitra.partner.platform.model.InAliCategoryDetailExample;

import java.util.List;

public interface InAliCategoryDetailMapper {

    List<InAliCategoryDetail> selectByExample(InAliCategoryDetailExample example);

    InAliCategoryDetail selectByPrimaryKey(Long id);
}
