/*
 * Lists dictionary item rows that match the criteria groups of an InSysDictItemExample.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSysDictItem;
import com.brivitra.partner.platform.model.InSysDictItemExample;

import java.util.List;

public interface InSysDictItemMapper {

    List<InSysDictItem> selectByExample(InSysDictItemExample example);
}
