/*
 * Serves paged lists and single detail records of indirect sign-up entries through
 * SignLaCaraIndirectDalMapper, and resolves the upload keys of a detail record into URLs through
 * UploadFileService. searchAll, searchByAgent and searchByManager all delegate to one private
 * searchList and differ only in the scope id they pass. searchList counts first and runs the page
 * query only when the count is positive. searchLaCaraDetailInfo loads one record by id and
 * completes its URL fields in place. The mapper and upload service are injected through the
 * constructor and kept unchanged.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignLaCaraIndirectDalMapper;
import com.brivitra.mobilepay.query.condition.SignLaCaraQueryCondition;
import com.brivitra.mobilepay.query.dto.SignLaCaraInfoDTO;
import com.brivitra.mobilepay.query.dto.SignLaCaraListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.publicmodule.domain.upload.service.UploadFileService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 间连
 **/
@Component
public class SignLaCaraIndirectQuery {

    /**
     * Supplies the count, page and detail queries for indirect entries.
     */
    private SignLaCaraIndirectDalMapper signLaCaraIndirectDalMapper;

    /**
     * Used only while filling URL fields of a detail record.
     */
    private UploadFileService uploadFileService;

    @Autowired
    public SignLaCaraIndirectQuery(SignLaCaraIndirectDalMapper signLaCaraIndirectDalMapper,
                                 UploadFileService uploadFileService) {
        this.signLaCaraIndirectDalMapper = signLaCaraIndirectDalMapper;
        this.uploadFileService = uploadFileService;
    }

    /**
     * 搜索所有
     * @param condition
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition){
        // Both scope ids go to the mapper as null.
        return searchList(condition,null,null);
    }

    /**
     * 按代理商搜索
     * @param condition
     * @param agentId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByAgent(SignLaCaraQueryCondition condition,Long agentId) {
        // Fails with a NullPointerException and this message when no agent id is given, so the
        // scope can never be silently dropped.
        Validate.notNull(agentId,"运营商/渠道商id不能为空");
        return searchList(condition,agentId,null);
    }

    /**
     * 按业务员搜索
     * @param condition
     * @param managerId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByManager(SignLaCaraQueryCondition condition,Long managerId) {
        // The manager id travels as the third mapper argument, with the agent id null.
        Validate.notNull(managerId,"业务员id不能为空");
        return searchList(condition,null,managerId);
    }

    /**
     * 搜索加载
     * @param condition
     * @param agentId
     * @param managerId
     * @return
     */
    private PagingResult<SignLaCaraListDTO> searchList(SignLaCaraQueryCondition condition,Long agentId,Long managerId){
        // A null condition fails on this line, since page number and size are read from it first.
        PagingResult<SignLaCaraListDTO>   pagingResult = new PagingResult(condition.getPageNumber(),condition.getPageSize());
        List<SignLaCaraListDTO> dtos = new ArrayList<>();
        Integer total = signLaCaraIndirectDalMapper.countLaCaraIndirectList(condition,agentId,managerId);
        // When the count is zero the page query is skipped and the empty list built above is
        // returned as items.
        if (total > 0) {
            dtos = signLaCaraIndirectDalMapper.searchLaCaraIndirectList(condition,agentId,managerId);
        }
        // Total is set even when it is 0, so callers always get a total alongside the items.
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * 签约信息详情
     * @param id
     * @return
     */
    public SignLaCaraInfoDTO searchLaCaraDetailInfo(Long id){
        Validate.notNull(id,"签约详情id不能为空");
        // The record comes straight from the mapper; a missing id makes the next call throw rather
        // than return null.
        SignLaCaraInfoDTO caraInfo = signLaCaraIndirectDalMapper.searchLaCaraInfo(id);
        addImageUrl(caraInfo);
        return caraInfo;
    }

    /**
     * 添加url
     * @param dto
     */
    private void addImageUrl(SignLaCaraInfoDTO dto){
        // Mutates the dto in place; a URL is filled only when its matching key is not blank,
        // otherwise the URL field is left as loaded.
        Validate.notNull(dto);
        if(StringUtils.isNotBlank(dto.getBusinessLicenseOss())){
            dto.setBusinessLicenseUrl(uploadFileService.getSingleUrl(dto.getBusinessLicenseOss()));
        }
        if(StringUtils.isNotBlank(dto.getTaxRegistrationOss())){
            dto.setTaxRegistrationUrl(uploadFileService.getSingleUrl(dto.getTaxRegistrationOss()));
        }
        if (StringUtils.isNotBlank(dto.getIdCardOss())) {
            dto.setIdCardUrl(uploadFileService.getSingleUrl(dto.getIdCardOss()));
        }
        if (StringUtils.isNotBlank(dto.getBankCardOss())) {
            dto.setBankCardUrl(uploadFileService.getSingleUrl(dto.getBankCardOss()));
        }
        if (StringUtils.isNotBlank(dto.getStoreFrontOss())) {
            dto.setStoreFrontUrl(uploadFileService.getSingleUrl(dto.getStoreFrontOss()));
        }
        if (StringUtils.isNotBlank(dto.getStoreCheckstandOss())) {
            dto.setStoreCheckstandUrl(uploadFileService.getSingleUrl(dto.getStoreCheckstandOss()));
        }
        if (StringUtils.isNotBlank(dto.getStoreInfoOss())) {
            dto.setStoreInfoUrl(uploadFileService.getSingleUrl(dto.getStoreInfoOss()));
        }
        // This key is resolved with getMultiUrl and ';' as separator, so one field can hold
        // several keys such as "k1;k2".
        if (StringUtils.isNotBlank(dto.getGreementOss())) {
            dto.setGreementUrl(uploadFileService.getMultiUrl(dto.getGreementOss(), ";"));
        }
        if (StringUtils.isNotBlank(dto.getSpecialOss())) {
            dto.setSpecialUrl(uploadFileService.getSingleUrl(dto.getSpecialOss()));
        }
    }

}
