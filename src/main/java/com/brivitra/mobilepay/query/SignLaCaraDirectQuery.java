/*
 * Serves paged lists and single detail records of direct sign-up entries through
 * SignLaCaraDirectDalMapper, and turns the stored upload keys of a detail record into URLs through
 * UploadFileService. The three public list methods differ only in which scope id they hand to one
 * shared searchList. searchList runs a count query and then, only when rows exist, the page query.
 * The detail method loads one record and fills its URL fields in place before returning it. Both
 * collaborators arrive through the constructor and are never reassigned.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignLaCaraDirectDalMapper;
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
 * @Description lakala
 **/
@Component
public class SignLaCaraDirectQuery {

    /**
     * Runs the count and page queries and loads a single detail record by id.
     */
    private SignLaCaraDirectDalMapper signLaCaraDirectDalMapper;

    /**
     * Resolves stored upload keys to URLs while a detail record is being filled.
     */
    private UploadFileService uploadFileService;

    @Autowired
    public SignLaCaraDirectQuery(SignLaCaraDirectDalMapper signLaCaraDirectDalMapper,
                                 UploadFileService uploadFileService) {
        this.signLaCaraDirectDalMapper = signLaCaraDirectDalMapper;
        this.uploadFileService = uploadFileService;
    }

    /**
     * 搜索所有
     * @param condition
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition){
        // Passes null for both scope ids, so neither an agent id nor a manager id reaches the
        // mapper.
        return searchList(condition,null,null);
    }

    /**
     * 按代理商搜索
     * @param condition
     * @param agentId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByAgent(SignLaCaraQueryCondition condition,Long agentId) {
        // A null id fails here with a NullPointerException carrying this message, before any query
        // runs.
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
        // Same guard as the agent search; the manager id then goes in the third argument with the
        // agent id left null.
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
        // Page number and size are read from the condition, so a null condition fails here before
        // any query runs.
        PagingResult<SignLaCaraListDTO>   pagingResult = new PagingResult(condition.getPageNumber(),condition.getPageSize());
        List<SignLaCaraListDTO> dtos = new ArrayList<>();
        Integer total = signLaCaraDirectDalMapper.countLaCaraDirectList(condition,agentId,managerId);
        // Skips the page query when nothing matches, leaving items as the empty list rather than
        // null.
        if (total > 0) {
            dtos = signLaCaraDirectDalMapper.searchLaCaraDirectList(condition,agentId,managerId);
        }
        // Total is set on every path, so a zero count yields a page with total 0 and no items.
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
        SignLaCaraInfoDTO caraInfo = signLaCaraDirectDalMapper.searchLaCaraInfo(id);
        // If the mapper finds no record for the id, the null check in addImageUrl throws instead
        // of this method returning null.
        addImageUrl(caraInfo);
        return caraInfo;
    }

    /**
     * 添加url
     * @param dto
     */
    private void addImageUrl(SignLaCaraInfoDTO dto){
        // Fills the dto in place; each URL is set only when its key is not blank (null, empty or
        // whitespace), otherwise that URL field keeps whatever the mapper put there.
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
        if (StringUtils.isNotBlank(dto.getGreementOss())) {
            // Unlike the other keys, this one goes to getMultiUrl with ';' as separator, so the
            // stored value can list several keys, e.g. "k1;k2".
            dto.setGreementUrl(uploadFileService.getMultiUrl(dto.getGreementOss(), ";"));
        }
        if (StringUtils.isNotBlank(dto.getSpecialOss())) {
            dto.setSpecialUrl(uploadFileService.getSingleUrl(dto.getSpecialOss()));
        }
    }

}
