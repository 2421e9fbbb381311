/*
 * Reads Pufa direct signing records through three count/list pairs: unscoped, by agent and by
 * manager. Each pair takes the same condition, so its total matches its page. Detail is read by
 * record id, and countPufaBankDetailByOwner gives a nonzero count only when the record falls
 * within the given owner.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignPufaBankDirectCondition;
import com.brivitra.mobilepay.query.dto.SignPufaBankDirectDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankDirectInfoDTO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * Pufa direct signing records (sign_pufa_bank, sign_type 9); agent and manager scope by the merchant.
 */
public interface SignPufaBankDirectDalMapper {

    Integer countPufaBankDirectList(@Param("condition") SignPufaBankDirectCondition condition);

    List<SignPufaBankDirectDTO> searchForPufaBankDirectList(@Param("condition") SignPufaBankDirectCondition condition);

    Integer countPufaBankDirectListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankDirectCondition condition);

    List<SignPufaBankDirectDTO> searchForPufaBankDirectListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankDirectCondition condition);

    Integer countPufaBankDirectListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankDirectCondition condition);

    List<SignPufaBankDirectDTO> searchForPufaBankDirectListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankDirectCondition condition);

    /**
     * Keyed by the signing record id, not the merchant id; null when no record matches.
     */
    SignPufaBankDirectInfoDTO searchForPufaBankDirectDetailInfo(Long detailId);

    /** Counts the record if its merchant is the manager's, or with no manager id the agent's. */
    Integer countPufaBankDetailByOwner(@Param("detailId") Long detailId, @Param("agentId") Long agentId, @Param("managerId") Long managerId);
}
