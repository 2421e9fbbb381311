/*
 * Serves paged lists and single-record details of WeChat sub-merchant entries in three variants:
 * plain, Agent and Manager. Each select method calls its matching search method, which asks the
 * mapper for a count and loads rows only when the count is positive. It then replaces a null
 * status with 0 and sets status text from WxSubMchManage.Status, using highName in the plain
 * variant and normalName in the other two. Detail lookups first require that the condition's
 * manager id resolves and that a sub-merchant id is given. The Agent and Manager detail variants
 * also require the domain service's authority check to pass before the record is read.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManage;
import com.brivitra.domain.mobilepay.signed.wxsub.service.WxSubMchManagerDomainService;
import com.brivitra.mobilepay.dal.mapper.WxSubMchManageDalMapper;
import com.brivitra.mobilepay.exception.wxsub.WxSubNoAuthorityException;
import com.brivitra.mobilepay.exception.wxsub.WxSubNoManagerException;
import com.brivitra.mobilepay.exception.wxsub.WxSubNoParameterException;
import com.brivitra.mobilepay.query.condition.WxSubMchManageCondition;
import com.brivitra.mobilepay.query.condition.WxSubMchManageInfoCondition;
import com.brivitra.mobilepay.query.dto.WxISVDTO;
import com.brivitra.mobilepay.query.dto.WxSubMchManageDTO;
import com.brivitra.mobilepay.query.dto.WxSubMchManageInfoDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.promote.domain.manager.model.Manager;
import com.brivitra.promote.domain.manager.model.ManagerId;
import com.brivitra.promote.domain.manager.model.ManagerRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WxSubMchManageQuery{

    /**
     * Runs the count, list, detail and ISV queries.
     */
    @Autowired
    private WxSubMchManageDalMapper wxSubMchManageDalMapper;
    /**
     * Resolves the condition's manager id; a null result aborts the Agent list and each detail
     * lookup.
     */
    @Autowired
    private ManagerRepository managerRepository;

    /**
     * Supplies the authority checks used by the Agent and Manager detail lookups.
     */
    @Autowired
    private WxSubMchManagerDomainService wxSubMchManagerDomainService;

    /**
     * @param wxSubMchManageCondition
     * @Description:  商家查询列表
     */
    public PagingResult<WxSubMchManageDTO> selectWxSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition) {
        // Passes the condition through unchanged; no manager lookup or authority check happens in
        // this variant.
        PagingResult<WxSubMchManageDTO> pagingResult = searchWxSubMchManageList(wxSubMchManageCondition);

        // The search sets total and items only for a positive count, so an empty result skips the
        // mapping and is returned as built.
        if(pagingResult.getTotal()>0 ){
            List<WxSubMchManageDTO> dtos =   pagingResult.getItems().stream().map(
                    dto->{
                        // A null status is stored back as 0 before the lookup, so the DTO itself
                        // now reports 0 rather than null.
                        if(dto.getStatus()==null){
                            dto.setStatus((byte)0);
                        }
                        // The stream maps each item to itself after mutating it, so the collected
                        // list holds the same objects as the original.
                        dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).highName);
                        return dto;
                    }
                ).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     * @param wxSubMchManageCondition
     * @Description: 代理商查询列表
     */
    public PagingResult<WxSubMchManageDTO> selectWxSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition) {
        // 代理商Id
        Manager manger = managerRepository.fromId(new ManagerId(wxSubMchManageCondition.getManagerId()));
        // A manager id that doesn't resolve ends the call with WxSubNoManagerException before any
        // query runs.
        if (manger == null) {
            throw new WxSubNoManagerException();
        }
        // Agent listing filters by the manager's agent id, so the manager id is cleared to keep it
        // from narrowing the query as well; the condition object passed in is changed.
        wxSubMchManageCondition.setAgentId(manger.getAgentId().getId());
        wxSubMchManageCondition.setManagerId(null);
        PagingResult<WxSubMchManageDTO> pagingResult = searchWxSubMchManageListAgent(wxSubMchManageCondition);

        if(pagingResult.getTotal()>0 ){
            List<WxSubMchManageDTO> dtos =   pagingResult.getItems().stream().map(
                    dto->{
                         if(dto.getStatus()==null){
                             dto.setStatus((byte)0);
                         }
                     // Agent rows use normalName, unlike the plain list's highName.
                     dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).normalName);
                     return dto;
                }
            ).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     * @param wxSubMchManageCondition
     * @Description: 服务商查询列表
     */
    public PagingResult<WxSubMchManageDTO> selectWxSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition) {
        // Unlike the Agent variant, the condition's manager id is sent to the mapper as given,
        // with no lookup.
        PagingResult<WxSubMchManageDTO> pagingResult = searchWxSubMchManageListManager(wxSubMchManageCondition);

        if(pagingResult.getTotal()>0 ){
            List<WxSubMchManageDTO> dtos =   pagingResult.getItems().stream().map(
                    dto->{
                        if(dto.getStatus()==null){
                            dto.setStatus((byte)0);
                        }
                        dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).normalName);
                        return dto;
                    }
            ).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     * @param wxSubMchManageCondition
     * @Description: 商家查询列表
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition) {
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();

        // The count uses the same condition as the list, so both see the same filters and paging.
        int totalCount = wxSubMchManageDalMapper.wXSubMchManageListCount(wxSubMchManageCondition);

        // On a zero count the result keeps PagingResult's default total and items, and the list
        // query is skipped.
        if (totalCount > 0) {

            pagingResult.setTotal(totalCount);

            //查询
            List<WxSubMchManageDTO> merchantList = wxSubMchManageDalMapper.wXSubMchManageList(wxSubMchManageCondition);

            pagingResult.setItems(merchantList);

        }

        return pagingResult;
    }

    /**
     * @param wxSubMchManageCondition
     * @Description: 代理商查询列表
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition) {
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();
        // Uses the agent-specific count and list queries; the Agent select method has already
        // swapped the manager id for the agent id.
        int totalCount = wxSubMchManageDalMapper.wXSubMchManageListCountAgent(wxSubMchManageCondition);

        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            //查询
            List<WxSubMchManageDTO> merchantList = wxSubMchManageDalMapper.wXSubMchManageListAgent(wxSubMchManageCondition);

            pagingResult.setItems(merchantList);
        }

        return pagingResult;
    }


    /**
     * @param wxSubMchManageCondition
     * @Description: 服务商查询列表
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition) {
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();

        // Uses the manager-specific count and list queries, with the same count-then-list pattern
        // as the plain search.
        int totalCount = wxSubMchManageDalMapper.wXSubMchManageListCountManager(wxSubMchManageCondition);

        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            //查询
            List<WxSubMchManageDTO> merchantList = wxSubMchManageDalMapper.wXSubMchManageListManager(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    /**
     * @param wxSubMchManageInfoCondition
     * @Description:  商家微信子商户信息详情
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfo(WxSubMchManageInfoCondition wxSubMchManageInfoCondition) {
        // The manager check runs before the id check, so an unknown manager is reported even when
        // the sub-merchant id is also missing.
        Manager manger = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if (manger == null) {
            throw new WxSubNoManagerException();
        }
        if (wxSubMchManageInfoCondition.getSubMchManageId() == null) {
            throw new WxSubNoParameterException();
        }
        // No authority check is made in this variant; the whole condition goes to the mapper,
        // which must return a record, since its status is read straight away.
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if(wxSubMchManageInfoDTO.getStatus() == null){
            wxSubMchManageInfoDTO.setStatus((byte)0);
        }

        // The plain detail uses highName, matching the plain list.
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).highName);

        return wxSubMchManageInfoDTO;
    }

    /**
     * @param wxSubMchManageInfoCondition
     * @Description: 代理商微信子商户信息详情
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfoAgent(WxSubMchManageInfoCondition wxSubMchManageInfoCondition) {

        Manager manger = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));

        if (manger == null) {
            throw new WxSubNoManagerException();
        }

        if (wxSubMchManageInfoCondition.getSubMchManageId() == null) {
            throw new WxSubNoParameterException();
        }

        // The check takes the resolved manager's own id, not the raw condition value, together
        // with the sub-merchant id.
        Boolean hasAuthority = wxSubMchManagerDomainService.checkWxSubAuthorityForAgent(manger.getId().getId(), wxSubMchManageInfoCondition.getSubMchManageId());

        // A false result throws WxSubNoAuthorityException, so the record is never read for a
        // manager that fails the check.
        if (!hasAuthority) {
            throw new WxSubNoAuthorityException();
        }

        // All three detail variants read through the same mapper query; they differ only in their
        // checks and status text.
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if(wxSubMchManageInfoDTO.getStatus() == null){
            wxSubMchManageInfoDTO.setStatus((byte)0);
        }

        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).normalName);

        return wxSubMchManageInfoDTO;
    }

    /**
     * @param wxSubMchManageInfoCondition
     * @Description: 服务商微信子商户信息详情
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfoManager(WxSubMchManageInfoCondition wxSubMchManageInfoCondition) {
        Manager manger = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if (manger == null) {
            throw new WxSubNoManagerException();
        }
        if (wxSubMchManageInfoCondition.getSubMchManageId() == null) {
            throw new WxSubNoParameterException();
        }

        // Uses the Manager form of the authority check; otherwise the flow matches the Agent
        // detail.
        Boolean hasAuthority = wxSubMchManagerDomainService.checkWxSubAuthorityForManager(manger.getId().getId(),wxSubMchManageInfoCondition.getSubMchManageId());

        if (!hasAuthority) {
            throw new WxSubNoAuthorityException();
        }

        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if(wxSubMchManageInfoDTO.getStatus() == null){
            wxSubMchManageInfoDTO.setStatus((byte)0);
        }

        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).normalName);

        return wxSubMchManageInfoDTO;
    }

    /**
     * @Description: 查询所有ISV商户
     */
    public List<WxISVDTO> selectwxISVList() {
        // Returns the mapper's list as is, with no paging, status text or manager check.
        return wxSubMchManageDalMapper.selectIsvList();
    }

}
