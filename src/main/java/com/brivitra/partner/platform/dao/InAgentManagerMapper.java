/*
 * Loads one manager row by its Long primary key.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAgentManager;

public interface InAgentManagerMapper {

    InAgentManager selectByPrimaryKey(Long id);
}
