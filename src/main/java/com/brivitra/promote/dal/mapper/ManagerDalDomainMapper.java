package com.brivitra.promote.dal.mapper;

import java.util.List;

public interface ManagerDalDomainMapper {

    /**
     * Ids of the managers that hold the role.
     */
    List<Long> selectManagerIdsByRoleCode(String roleCode);
}
