/*
 * Reads bank direct-connection merchant sign-up records and shapes them for three callers:
 * unscoped, limited to an agent id, or limited to a manager id. The list methods count first,
 * fetch rows only when the count is positive, and pack both into a PagingResult. The scoped detail
 * methods confirm ownership with countPufaBankDetailByOwner and then delegate to
 * searchForBankDirectDetailInfo. That method loads the row and has detailInfo fill in area names
 * through PufaAreaQuery and file URLs through UploadFileService.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignPufaBankDirectDalMapper;
import com.brivitra.mobilepay.query.condition.SignPufaBankDirectCondition;
import com.brivitra.mobilepay.query.dto.PufaAreaDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankDirectDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankDirectInfoDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.publicmodule.domain.upload.service.UploadFileService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignPufaBankDirectQuery {

    @Autowired
    private SignPufaBankDirectDalMapper signPufaBankDirectDalMapper;

    @Autowired
    private PufaAreaQuery pufaAreaQuery;

    @Autowired
    private UploadFileService uploadFileService;
    /**
     * 超级管理员查询浦发直连商户入驻详情列表
     * @param condition 查询条件
     * @return
     */
    public PagingResult<SignPufaBankDirectDTO> searchForBankDirectList(SignPufaBankDirectCondition condition) {
        // Page number and size come from the condition, so a null condition fails here before any
        // query runs.
        PagingResult<SignPufaBankDirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(),condition.getPageSize());
        List<SignPufaBankDirectDTO> dtos = new ArrayList<>();
        // Counting first lets an empty result skip the row query. With a total of 0, the items
        // stay the empty list built above and are never null. The count and the rows come from two
        // separate queries.
        Integer total = signPufaBankDirectDalMapper.countPufaBankDirectList(condition);
        if (total > 0) {
            dtos = signPufaBankDirectDalMapper.searchForPufaBankDirectList(condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }


    /**
     * 代理商id查询浦发直连商户入驻详情列表
     * @param agentId 代理商id
     * @param condition 查询条件
     * @return
     */
    public PagingResult<SignPufaBankDirectDTO> searchForBankDirectListByAgent(Long agentId,SignPufaBankDirectCondition condition) {
        // Same count-then-fetch flow, with agentId passed to both mapper calls so the total and
        // the rows share one filter.
        PagingResult<SignPufaBankDirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(),condition.getPageSize());
        List<SignPufaBankDirectDTO> dtos = new ArrayList<>();
        Integer total = signPufaBankDirectDalMapper.countPufaBankDirectListByAgent(agentId,condition);
        if (total > 0) {
            dtos = signPufaBankDirectDalMapper.searchForPufaBankDirectListByAgent(agentId,condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }


    /**
     * 服务商id查询浦发直连商户入驻详情列表
     * @param managerId 服务商id
     * @param condition
     * @return
     */
    public PagingResult<SignPufaBankDirectDTO> searchForBankDirectListByManager(Long managerId, SignPufaBankDirectCondition condition) {
        PagingResult<SignPufaBankDirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(),condition.getPageSize());
        List<SignPufaBankDirectDTO> dtos = new ArrayList<>();
        Integer total = signPufaBankDirectDalMapper.countPufaBankDirectListByManager(managerId,condition);
        if (total > 0) {
            dtos = signPufaBankDirectDalMapper.searchForPufaBankDirectListByManager(managerId,condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * 浦发直连商户详情
     * @param detailId 详情id
     * @return
     */
    public SignPufaBankDirectInfoDTO searchForBankDirectDetailInfo(Long detailId) {
        // Validate.notNull throws NullPointerException with this message for a null id.
        Validate.notNull(detailId,"浦发银行详情id不能为空");
        SignPufaBankDirectInfoDTO infoDto = signPufaBankDirectDalMapper.searchForPufaBankDirectDetailInfo(detailId);
        // detailInfo rejects a null DTO, so an id with no matching row ends in
        // NullPointerException rather than a null return. Otherwise the DTO is filled in place and
        // returned.
        detailInfo(infoDto);
        return infoDto;
    }

    /**
     * 代理商详情
     * @param agentId 代理商id
     * @param detailId
     * @return
     */
    public SignPufaBankDirectInfoDTO searchForBankDirectDetailInfoByAgent(Long agentId, Long detailId) {
        // Ownership is checked before loading: agentId goes in the agent slot and null in the
        // manager slot. A zero count throws IllegalOperationException, so no detail is read or
        // resolved.
        if (signPufaBankDirectDalMapper.countPufaBankDetailByOwner(detailId, agentId, null) == 0) {
            throw new IllegalOperationException();
        }
        return searchForBankDirectDetailInfo(detailId);
    }

    /**
     * 服务商详情
     * @param managerId 服务商id
     * @param detailId
     * @return
     */
    public SignPufaBankDirectInfoDTO searchForBankDirectDetailInfoByManager(Long managerId, Long detailId) {
        // Same guard with the slots swapped: null for agent, managerId for manager.
        if (signPufaBankDirectDalMapper.countPufaBankDetailByOwner(detailId, null, managerId) == 0) {
            throw new IllegalOperationException();
        }
        return searchForBankDirectDetailInfo(detailId);
    }


    /**
     * Turns stored codes into display values on the DTO itself. Each field is touched only when
     * its code is non-blank, so a blank code leaves the matching name or URL as loaded.
     */
    private void detailInfo(SignPufaBankDirectInfoDTO infoDto) {
        Validate.notNull(infoDto);

        if (StringUtils.isNotBlank(infoDto.getCity())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getCity(),
                    PufaAreaLevelType.CITY);
            // A code with no matching area sets the name to null instead of leaving it unchanged.
            infoDto.setCityName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getProvince())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getProvince(),
                    PufaAreaLevelType.PROVINCE);
            infoDto.setProvinceName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getAccountCity())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountCity(),
                    PufaAreaLevelType.CITY);
            infoDto.setAccountCityName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getAccountProvince())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountProvince(),
                    PufaAreaLevelType.PROVINCE);
            infoDto.setAccountProvinceName(areaDto == null ? null : areaDto.getName());
        }

        // The photo fields are resolved independently; one blank key does not affect the others.
        if (StringUtils.isNotBlank(infoDto.getIndentityPhotoOss())) {
            infoDto.setIndentityPhotoUrl(getUrl(infoDto.getIndentityPhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getLicensePhotoOss())) {
            infoDto.setLicensePhotoUrl(getUrl(infoDto.getLicensePhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getProtocolPhotoOss())) {
            infoDto.setProtocolPhotoUrl(getUrl(infoDto.getProtocolPhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getOrgPhotoOss())) {
            infoDto.setOrgPhotoUrl(getUrl(infoDto.getOrgPhotoOss()));
        }

    }

    /**
     * Chooses single or multi lookup by the number of ';'-separated parts. "a.jpg" gives 1 part
     * and goes to getSingleUrl, while "a.jpg;b.jpg" gives 2 and goes to getMultiUrl. String.split
     * drops trailing empty parts, so "a.jpg;" counts as 1 and is passed whole to getSingleUrl.
     */
    private String getUrl(String ossKey) {
        String[] split = ossKey.split(";");
        if (split.length <= 1) {
            return uploadFileService.getSingleUrl(ossKey);
        } else {
            return uploadFileService.getMultiUrl(ossKey, ";");
        }
    }



}
