/*
 * Lists InXingYeBank rows that match the criteria groups of an InXingYeBankExample.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InXingYeBank;
import com.brivitra.partner.platform.model.InXingYeBankExample;

import java.util.List;

public interface InXingYeBankMapper {

    List<InXingYeBank> selectByExample(InXingYeBankExample example);
}
