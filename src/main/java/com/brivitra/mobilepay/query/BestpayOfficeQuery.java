/*
 * Reads Bestpay branch offices: either the full list copied into DTOs, or a subset picked by value
 * prefix that the mapper returns already as DTOs.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.BestpayBranchOfficeMapper;
import com.brivitra.mobilepay.query.dto.BestpayOfficeDTO;
import com.brivitra.partner.platform.model.InBestpayBranchOffice;
import com.brivitra.partner.platform.model.InBestpayBranchOfficeExample;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 翼支付-服务商QUERY
 *
 */
@Component
public class BestpayOfficeQuery {

    @Autowired
    private BestpayBranchOfficeMapper bestpayBranchOfficeMapper;

    /**
     * 查询办事处列表
     * @return
     */
    public List<BestpayOfficeDTO> searchBranchOfficeList(){
        InBestpayBranchOfficeExample example = new InBestpayBranchOfficeExample();

        // The example carries no criteria, so every office row is fetched.
        List<InBestpayBranchOffice> inBestpayBranchOffices = bestpayBranchOfficeMapper.selectByExample(example);

        return inBestpayBranchOffices.stream().map( x -> {
            BestpayOfficeDTO bestpayOfficeDTO = new BestpayOfficeDTO();

            BeanUtils.copyProperties(x, bestpayOfficeDTO);

            return bestpayOfficeDTO;

        }).collect(Collectors.toList());

    }

    public List<BestpayOfficeDTO> searchTmpList() {
        InBestpayBranchOfficeExample example = new InBestpayBranchOfficeExample();

        // The first criteria group and each or() group are joined with OR, so a row matches when
        // its value starts with 106, 111 or 120: a value of 1065 matches, 1130 does not.
        example.createCriteria().andValueLike("106%");
        example.or().andValueLike("111%");
        example.or().andValueLike("120%");

        return bestpayBranchOfficeMapper.selectDalByExample(example);
    }

}
