/*
 * Pages through merchants' Chinaums devices: counts rows for the condition, then loads the page
 * only when the count is positive.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.ChinaumsDeviceDalMapper;
import com.brivitra.mobilepay.query.condition.ChinaumsDeviceCondition;
import com.brivitra.mobilepay.query.dto.ChinaumsDeviceListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * query-查询商户银联设备
 *
 */
@Component
public class ChinaumsDeviceQuery {

    @Autowired
    private ChinaumsDeviceDalMapper chinaumsDeviceDalMapper;

    /**
     * 分页查询商户银联设备列表
     * @param chinaumsDeviceCondition
     * @return
     */
    public PagingResult<ChinaumsDeviceListDTO> seachAll(ChinaumsDeviceCondition chinaumsDeviceCondition){

        PagingResult<ChinaumsDeviceListDTO> pagingResult = new PagingResult<>(
                chinaumsDeviceCondition.getPageNumber(), chinaumsDeviceCondition.getPageSize());

        // Both queries take the same condition, which also supplies the page number and size.
        Integer count = chinaumsDeviceDalMapper.countAll(chinaumsDeviceCondition);

        // With zero matches neither total nor items are set, leaving both as the PagingResult
        // constructor left them.
        if(count > 0){
            List<ChinaumsDeviceListDTO> chinaumsDeviceListDTOS = chinaumsDeviceDalMapper.seacrhAllForPage(chinaumsDeviceCondition);
            pagingResult.setTotal(count);
            pagingResult.setItems(chinaumsDeviceListDTOS);
        }

        return pagingResult;
    }

}
