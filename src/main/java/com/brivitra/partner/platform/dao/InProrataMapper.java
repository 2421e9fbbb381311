/*
 * Lists InProrata rows that match the criteria groups of an InProrataExample.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrata;
import com.brivitra.partner.platform.model.InProrataExample;

import java.util.List;

public interface InProrataMapper {

    List<InProrata> selectByExample(InProrataExample example);
}
