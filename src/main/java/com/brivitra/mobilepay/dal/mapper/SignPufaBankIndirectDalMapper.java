/*
 * Reads Pufa indirect signing records through three count/list pairs: unscoped, by agent and by
 * manager. Each pair takes the same condition, so its total matches its page. Detail is read by
 * record id, and countPufaBankDetailByOwner gives a nonzero count only when the record falls
 * within the given owner.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignPufaBankIndirectCondition;
import com.brivitra.mobilepay.query.dto.SignPufaBankIndirectDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankIndirectInfoDTO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * Pufa indirect signing records (sign_pufa_bank, sign_type 7); agent and manager scope by the merchant.
 */
public interface SignPufaBankIndirectDalMapper {

    Integer countPufaBankMerchantList(@Param("condition") SignPufaBankIndirectCondition condition);

    List<SignPufaBankIndirectDTO> searchForPufaBankMerchantList(@Param("condition") SignPufaBankIndirectCondition condition);

    Integer countPufaBankMerchantListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankIndirectCondition condition);

    List<SignPufaBankIndirectDTO> searchForPufaBankMerchantListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankIndirectCondition condition);

    Integer countPufaBankMerchantListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankIndirectCondition condition);

    List<SignPufaBankIndirectDTO> searchForPufaBankMerchantListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankIndirectCondition condition);

    /**
     * Keyed by the signing record id, not the merchant id; null when no record matches.
     */
    SignPufaBankIndirectInfoDTO searchForDetailInfo(Long detailId);

    /** Counts the record if its merchant is the manager's, or with no manager id the agent's. */
    Integer countPufaBankDetailByOwner(@Param("detailId") Long detailId, @Param("agentId") Long agentId, @Param("managerId") Long managerId);
}
