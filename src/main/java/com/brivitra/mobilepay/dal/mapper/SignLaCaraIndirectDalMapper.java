/*
 * Pages indirect LaCara signing records and reads a single record's detail by its id.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignLaCaraQueryCondition;
import com.brivitra.mobilepay.query.dto.SignLaCaraInfoDTO;
import com.brivitra.mobilepay.query.dto.SignLaCaraListDTO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 间连拉卡拉签约记录; agentId / managerId, when not null, keep those of the agent's / manager's merchants.
 */
public interface SignLaCaraIndirectDalMapper {

    Integer countLaCaraIndirectList(@Param("condition") SignLaCaraQueryCondition condition,
            @Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Must get the same three arguments as the count, so that the total and the page describe the
     * same rows.
     */
    List<SignLaCaraListDTO> searchLaCaraIndirectList(@Param("condition") SignLaCaraQueryCondition condition,
            @Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Keyed by the signing record id, not the merchant id.
     */
    SignLaCaraInfoDTO searchLaCaraInfo(Long id);
}
