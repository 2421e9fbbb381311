package com.brivitra.promote.domain.manager.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A manager of an agent; its role code says what it may do ("0001" reviews applications).
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Manager {

    private ManagerId id;

    private AgentId agentId;

    private String name;

    private String roleCode;
}
