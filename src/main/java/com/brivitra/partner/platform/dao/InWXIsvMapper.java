/*
 * Lists InWXIsv rows that match an InWXIsvExample's criteria groups.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWXIsv;
import com.brivitra.partner.platform.model.InWXIsvExample;

import java.util.List;

public interface InWXIsvMapper {

    List<InWXIsv> selectByExample(InWXIsvExample example);
}
