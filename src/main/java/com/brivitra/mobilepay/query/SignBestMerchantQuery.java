/*
 * Reads Bestpay merchant signing records for several audiences through SignBestMerchantDalMapper
 * and shapes them into DTOs or paged results. The paged searches share one pattern: count first,
 * and only when the count is positive load the rows and set total, items and page number on a
 * PagingResult, so a zero count returns the result as it was created. The agent and manager
 * searches first resolve the caller's Manager through ManagerRepository and write an id into the
 * caller's condition object before querying. The detail lookups all read by merchant id and fill
 * an empty otherInfo with the OTHER_INFO_DEFAULT template, so callers never get a blank value
 * there.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.mobilepay.signed.bestpay.service.SignBestPayDomainService;
import com.brivitra.mobilepay.dal.mapper.SignBestMerchantDalMapper;
import com.brivitra.mobilepay.exception.bestpay.BestPayNoManagerException;
import com.brivitra.mobilepay.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantDetailCondition;
import com.brivitra.mobilepay.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestMerchant;
import com.brivitra.partner.platform.model.InSignBestMerchantExample;
import com.brivitra.promote.domain.manager.model.Manager;
import com.brivitra.promote.domain.manager.model.ManagerId;
import com.brivitra.promote.domain.manager.model.ManagerRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 翼支付签约商户
 *
 */
@Component
public class SignBestMerchantQuery {

    /**
     * Every read and count in this class goes through this one mapper, both for the
     * InSignBestMerchant rows and for the DTO projections.
     */
    @Autowired
    private SignBestMerchantDalMapper bestpayMchSignedMapper;

    /**
     * Used only by the agent and manager searches, to look up the Manager behind the condition's
     * managerId.
     */
    @Autowired
    private ManagerRepository managerRepository;

    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * 额外信息
     */
    private final String OTHER_INFO_DEFAULT =
        ";联系人：（填写法人名称)\n"
            + ";联系电话\n"
            + ";翼支付账号：（需注册翼支付并进行高实)\n"
            + ";营业执照证件号\n"
            + ";经营范围\n"
            + ";营业期限：（营业执照注册日期)\n"
            + ";营业地址：\n"
            + ";行业类目：(如超市、快餐店、彩票)";

    /**
     * Never returns null. When no row exists, it builds a new DTO whose only set field is
     * otherInfo, filled with the default template. That template has labelled lines for contact,
     * phone, Bestpay account, licence number, business scope, licence term, address and industry
     * category, each starting with ";" and all but the last ending in a newline.
     */
    public SignBestMerchantInfoDTO queryDetailInfoByMerchantId(Long merchantId) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(merchantId);

        // Spring's StringUtils.isEmpty(Object) is true for null or an empty String, so for this
        // DTO it works as a null check on the mapper result.
        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            // A stored otherInfo is kept as it is; null or "" is replaced by the default template.
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }


    /**
     * Returns the first row whose merchantId matches, or null when none does. No ordering is set
     * on the example, so if several rows match, which one comes first is decided by the mapper
     * query.
     */
    public InSignBestMerchant queryInByMerchantId(Long merchantId){
        InSignBestMerchantExample example = new InSignBestMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignBestMerchant> list = bestpayMchSignedMapper.selectByExample(example);
        return list.isEmpty()?null:list.get(0);
    }

    /**
     * Same lookup keyed on the primary id, so at most one row is expected; returns null when the
     * id is absent.
     */
    public InSignBestMerchant queryInById(Long id){
        InSignBestMerchantExample example = new InSignBestMerchantExample();
        example.createCriteria().andIdEqualTo(id);
        List<InSignBestMerchant> list = bestpayMchSignedMapper.selectByExample(example);
        return list.isEmpty()?null:list.get(0);
    }


    /**
     * Auditor-wide search with no role scoping: the condition goes to the mapper unchanged for
     * both the count and the page query.
     */
    public PagingResult<SignBestMerchantAuditorListDTO> searchSignBestpayMchList(SignBestMerchantAuditorCondition condition) {
        PagingResult<SignBestMerchantAuditorListDTO> pagingResult = new PagingResult<>();
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForAll(condition);
        // Skipping the page query when nothing matches saves a round trip; in that case the result
        // has no total, items or page number set here.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerchantAuditorListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForAll(condition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(condition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * Agent search that limits results to the agent owning the condition's manager. Throws
     * BestPayNoManagerException when managerId resolves to no Manager.
     */
    public PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForAgent(SignBestMerchantCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantListDTO> pagingResult = new PagingResult<>();
        Manager manager = managerRepository.fromId(new ManagerId(signBestMerchantCondition.getManagerId()));
        if (manager == null) {
            throw new BestPayNoManagerException();
        }
        // Overwrites agentId on the caller's own condition object. Any agentId the caller supplied
        // is ignored, and the condition stays changed after the call returns.
        signBestMerchantCondition.setAgentId(manager.getAgentId().getId());
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForAgent(signBestMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerchantListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForAgent(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * Manager search: checks that managerId names an existing Manager, then counts and pages the
     * rows scoped to that manager.
     */
    public PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForManager(SignBestMerchantCondition signBestMerchantCondition) {
        PagingResult<SignBestMerchantListDTO> pagingResult = new PagingResult<>();
        Manager manager = managerRepository.fromId(new ManagerId(signBestMerchantCondition.getManagerId()));
        if (manager == null) {
            throw new BestPayNoManagerException();
        }
        // Writes the Manager's own id back into the condition; the ForManager count and select
        // queries receive this condition.
        signBestMerchantCondition.setManagerId(manager.getId().getId());
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForManager(signBestMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerchantListDTO> signBestpayMchList = bestpayMchSignedMapper.selectAllSignBestMerchantForManager(signBestMerchantCondition);
            pagingResult.setItems(signBestpayMchList);
            pagingResult.setPageNumber(signBestMerchantCondition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * Sub-auditor search, using the same count-then-page flow as the auditor search but with its
     * own condition and DTO types.
     */
    public PagingResult<SignBestMerSubAuditorListDTO> searchSignBestpayMchListForSubAuditor(SignBestMerSubAuditorCondition condition) {
        PagingResult<SignBestMerSubAuditorListDTO> pagingResult = new PagingResult<>();
        int totalCount = bestpayMchSignedMapper.countAllByQueryConditionForSubAuditor(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SignBestMerSubAuditorListDTO> signBestMerSubAuditorListDTOS = bestpayMchSignedMapper.selectAllSignBestMerchantForSubAuditor(condition);
            pagingResult.setItems(signBestMerSubAuditorListDTOS);
            pagingResult.setPageNumber(condition.getPageNumber());
        }
        return pagingResult;
    }

    /**
     * The argument is passed to selectDetailInfoByMerchantId, so it is treated as a merchant id.
     * The result follows the same never-null, default-otherInfo rules as
     * queryDetailInfoByMerchantId.
     */
    public SignBestMerchantInfoDTO queryDetailInfoById(Long merchantId) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(merchantId);

        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * Reads only getMerchantId() from the condition; its other fields do not affect the lookup.
     * Defaults apply as in the other detail lookups.
     */
    public SignBestMerchantInfoDTO queryDetailInfoByIdForAgent(SignBestMerchantDetailCondition signBestMerchantDetailCondition) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(signBestMerchantDetailCondition.getMerchantId());

        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * Same behaviour as the agent variant: only the condition's merchant id is used, and the same
     * otherInfo default applies.
     */
    public SignBestMerchantInfoDTO queryDetailInfoByIdForManager(SignBestMerchantDetailCondition signBestMerchantDetailCondition) {
        SignBestMerchantInfoDTO signBestMerchantInfoDTO = bestpayMchSignedMapper.selectDetailInfoByMerchantId(signBestMerchantDetailCondition.getMerchantId());

        if (StringUtils.isEmpty(signBestMerchantInfoDTO)) {
            signBestMerchantInfoDTO = new SignBestMerchantInfoDTO();
            signBestMerchantInfoDTO.setOtherInfo(OTHER_INFO_DEFAULT);
        } else {
            signBestMerchantInfoDTO.setOtherInfo(StringUtils.isEmpty(signBestMerchantInfoDTO.getOtherInfo()) ? OTHER_INFO_DEFAULT : signBestMerchantInfoDTO.getOtherInfo());
        }
        return signBestMerchantInfoDTO;
    }

    /**
     * 商户模式详情
     *
     * @param merchantId
     * @return
     */
    public SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(Long merchantId) {
        // Passes the call straight to the mapper with no default substituted, so a missing
        // merchant is reported exactly as the mapper reports it.
        return bestpayMchSignedMapper.selectMerchantModeConfigByMerchantId(merchantId);
    }


}
