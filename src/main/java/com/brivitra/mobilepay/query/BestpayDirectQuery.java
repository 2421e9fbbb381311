/*
 * Lists Bestpay stores, optionally narrowed to one region value, copying each row into a
 * BestpayDirectDTO.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.BestpayDirectMapper;
import com.brivitra.mobilepay.query.dto.BestpayDirectDTO;
import com.brivitra.partner.platform.model.InBestpayDirect;
import com.brivitra.partner.platform.model.InBestpayDirectExample;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 翼支付-门店查询QUERY
 *
 */
@Component
public class BestpayDirectQuery {

    @Autowired
    private BestpayDirectMapper bestpayDirectMapper;

    /**
     * 查询门店信息
     * @return
     */
    public List<BestpayDirectDTO> searchDirectListByRegion(String regionValue){

        InBestpayDirectExample example = new InBestpayDirectExample();

        InBestpayDirectExample.Criteria criteria = example.createCriteria();

        // A null, empty or whitespace-only regionValue adds no criterion, so every store is
        // returned.
        if (StringUtils.isNotBlank(regionValue)){
            criteria.andRegionValueEqualTo(regionValue);
        }

        List<InBestpayDirect> inBestpayDirects = bestpayDirectMapper.selectByExample(example);

        // Each row becomes a new DTO by property-name copying, keeping the mapper's order.
        return inBestpayDirects.stream().map( x -> {

            BestpayDirectDTO dto = new BestpayDirectDTO();

            BeanUtils.copyProperties(x,dto);

            return dto;
        }).collect(Collectors.toList());

    }



}
