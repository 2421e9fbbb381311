/*
 * Loads signed-region rows of one type through SignedRegionDalMapper and passes them to
 * ParentChildUtils.convert before returning. One variant first copies the regions into
 * SignedRegionOfficeDTO and appends branch-office rows for the same type, so both go through one
 * convert call. Another limits rows to a maximum level and passes that level to convert. The
 * full-name lookup is a direct mapper call.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.BestpayBranchOfficeMapper;
import com.brivitra.mobilepay.dal.mapper.SignedRegionDalMapper;
import com.brivitra.mobilepay.query.dto.SignedRegionDTO;
import com.brivitra.mobilepay.query.dto.SignedRegionOfficeDTO;
import com.brivitra.partner.platform.model.InSignedRegionExample;
import com.cloudrelation.agent.common.ParentChildUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignedRegionQuery {

    @Autowired
    private SignedRegionDalMapper signedRegionDalMapper;
    @Autowired
    private BestpayBranchOfficeMapper bestpayBranchOfficeMapper;

    /**
     * 根据类型查询列表
     * @param type
     * @return
     */
    public List<SignedRegionDTO> queryListByType(int type){
        InSignedRegionExample example = new InSignedRegionExample();
        example.createCriteria().andTypeEqualTo(type);
        List<SignedRegionDTO> list = signedRegionDalMapper.selectDalByExample(example);
        // An empty result returns the shared immutable Collections.EMPTY_LIST, so callers must not
        // add to it.
        if (list.isEmpty()) {
            return  Collections.EMPTY_LIST;
        }
        return ParentChildUtils.convert(list, 3);
    }
    /**
     * 查询地区，并附加翼支付分支机构
     * @param type
     * @return
     */
    public List<SignedRegionOfficeDTO> queryListWithOfficeByType(int type){
        InSignedRegionExample example = new InSignedRegionExample();
        example.createCriteria().andTypeEqualTo(type);
        List<SignedRegionDTO> list = signedRegionDalMapper.selectDalByExample(example);
        // With no regions, offices are never queried, so the result is empty even if offices exist
        // for the type.
        if (list.isEmpty()) {
            return  Collections.EMPTY_LIST;
        }
        // BeanUtils.copyProperties copies same-named properties, which lets the regions sit in one
        // list with the office rows.
        List<SignedRegionOfficeDTO> totalList = list.stream().map(signedRegionDTO -> {
            SignedRegionOfficeDTO officeDTO = new SignedRegionOfficeDTO();
            BeanUtils.copyProperties(signedRegionDTO, officeDTO);
            return officeDTO;
        }).collect(Collectors.toList());
        List<SignedRegionOfficeDTO> officeList = bestpayBranchOfficeMapper.selectWithRegionList(type);
        // Offices go after the regions, and the merged list is converted in a single call.
        totalList.addAll(officeList);
        return ParentChildUtils.convert(totalList, 3);
    }

    /**
     * 根据给定值查询全称
     * @param fullValue 
     * @return
     */
    public String queryFullName(String fullValue, Integer type){
        return signedRegionDalMapper.selectFullName(fullValue, type);
    }


    /**
     * 根据类型查询不超过指定层级的地区
     * @param level  最大层级
     * @return
     */
    public List<SignedRegionDTO> listRegionsByTypeAndLevel(int type, int level)
    {
        InSignedRegionExample example = new InSignedRegionExample();
        InSignedRegionExample.Criteria criteria = example.createCriteria();
        // The level bound is inclusive: with level 2, rows at any level up to and including 2 are
        // kept. The same value is then given to convert.
        criteria.andTypeEqualTo(type).andLevelLessThanOrEqualTo(level);
        List<SignedRegionDTO> list = signedRegionDalMapper.selectDalByExample(example);
        // Unlike the other list methods, this one returns a new mutable ArrayList when empty.
        if(list.isEmpty())
            return new ArrayList<>();
        return ParentChildUtils.convert(list, level);
    }


}
