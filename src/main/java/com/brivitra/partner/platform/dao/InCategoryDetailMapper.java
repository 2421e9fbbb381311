/*
 * Reads category detail rows, including the extra columns of InCategoryDetailWithBLOBs, that match
 * an example such as value = a code.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InCategoryDetailExample;
import com.brivitra.partner.platform.model.InCategoryDetailWithBLOBs;

import java.util.List;

public interface InCategoryDetailMapper {

    List<InCategoryDetailWithBLOBs> selectByExampleWithBLOBs(InCategoryDetailExample example);
}
