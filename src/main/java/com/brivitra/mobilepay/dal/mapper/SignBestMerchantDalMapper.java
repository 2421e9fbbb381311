/*
 * Reads Bestpay signing applications through MyBatis statements bound by method name. Lists come
 * in count/select pairs that share one condition object, one pair for each viewer: all records, an
 * agent, a manager and a sub-auditor. The detail and merchant-mode config lookups take a merchant
 * id and return one object. selectByExample returns the generated model rows instead.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantCondition;
import com.brivitra.mobilepay.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.partner.platform.model.InSignBestMerchant;
import com.brivitra.partner.platform.model.InSignBestMerchantExample;

import java.util.List;

public interface SignBestMerchantDalMapper {

    /**
     * With the names of its codes and its audit messages; null when there is none.
     */
    SignBestMerchantInfoDTO selectDetailInfoByMerchantId(Long merchantId);

    /**
     * Returns generated InSignBestMerchant rows rather than a DTO; the example object carries the
     * criteria.
     */
    List<InSignBestMerchant> selectByExample(InSignBestMerchantExample example);

    int countAllByQueryConditionForAll(SignBestMerchantAuditorCondition condition);

    List<SignBestMerchantAuditorListDTO> selectAllSignBestMerchantForAll(SignBestMerchantAuditorCondition condition);

    /**
     * Merchants of the agent and its sub-agents; ForManager: of the manager.
     */
    int countAllByQueryConditionForAgent(SignBestMerchantCondition condition);

    List<SignBestMerchantListDTO> selectAllSignBestMerchantForAgent(SignBestMerchantCondition condition);

    /**
     * Takes the same condition type as the agent pair, so the method chosen, not the condition
     * type, sets the scope.
     */
    int countAllByQueryConditionForManager(SignBestMerchantCondition condition);

    List<SignBestMerchantListDTO> selectAllSignBestMerchantForManager(SignBestMerchantCondition condition);

    /**
     * Sub-auditor lists use their own condition and DTO types, so their pair cannot share a
     * condition object with the agent or manager pairs.
     */
    int countAllByQueryConditionForSubAuditor(SignBestMerSubAuditorCondition condition);

    List<SignBestMerSubAuditorListDTO> selectAllSignBestMerchantForSubAuditor(SignBestMerSubAuditorCondition condition);

    /**
     * The merchant's latest config; null when there is none.
     */
    SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(Long merchantId);
}
