package com.brivitra.promote.domain.manager.model;

public interface ManagerRepository {

    /**
     * @return the manager, or null when there is none
     */
    Manager fromId(ManagerId managerId);
}
