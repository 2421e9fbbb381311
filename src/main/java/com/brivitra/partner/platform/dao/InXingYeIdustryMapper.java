/*
 * Lists InXingYeIdustry rows that match the criteria groups of an InXingYeIdustryExample.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InXingYeIdustry;
import com.brivitra.partner.platform.model.InXingYeIdustryExample;

import java.util.List;

public interface InXingYeIdustryMapper {

    List<InXingYeIdustry> selectByExample(InXingYeIdustryExample example);
}
