/*
 * Lists service provider rows; InAliIsvExample's criteria define no conditions, so a filter can
 * only set order and distinct.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliIsvExample;

import java.util.List;

public interface InAliIsvMapper {

    List<InAliIsv> selectByExample(InAliIsvExample example);
}
