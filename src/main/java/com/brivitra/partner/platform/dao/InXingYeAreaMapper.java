/*
 * Lists InXingYeArea rows that match the criteria groups of an InXingYeAreaExample.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InXingYeArea;
import com.brivitra.partner.platform.model.InXingYeAreaExample;

import java.util.List;

public interface InXingYeAreaMapper {

    List<InXingYeArea> selectByExample(InXingYeAreaExample example);
}
