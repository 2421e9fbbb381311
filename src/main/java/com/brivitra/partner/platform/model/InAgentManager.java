/*
 * Holds one manager: its id, the agent it belongs to, its name and role code.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of agent_manager.
 */
@Data
public class InAgentManager {

    private Long id;

    private Long agentId;

    private String name;

    private String roleCode;
}
