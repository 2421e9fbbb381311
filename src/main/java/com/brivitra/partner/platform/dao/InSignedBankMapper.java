/*
 * Lists InSignedBank rows that match the criteria groups of an InSignedBankExample.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignedBank;
import com.brivitra.partner.platform.model.InSignedBankExample;

import java.util.List;

public interface InSignedBankMapper {

    List<InSignedBank> selectByExample(InSignedBankExample example);
}
