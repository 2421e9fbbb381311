/*
 * Builds the paged pay-configuration view: counts matching rows, loads them, then rebuilds each
 * row as a DTO holding its id, merchant name, its merchant pay configurations and the full
 * pay-channel list with signing flags merged in. Each row adds three further queries (signed
 * channels, all channels, merchant configs), so the query count grows with the page size.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.PayConfigurationDalMapper;
import com.brivitra.mobilepay.query.condition.PayConfigurationQueryCondition;
import com.brivitra.mobilepay.query.dto.PayConfigurationDTO;
import com.brivitra.mobilepay.query.dto.PayConfigurationDataDTO;
import com.brivitra.mobilepay.query.dto.PayConfigurationReturnDTO;
import com.brivitra.mobilepay.query.dto.PayMerchantConfDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PayConfigurationQuery {

    @Autowired
    private PayConfigurationDalMapper payConfigurationDalMapper;

    public PagingResult<PayConfigurationDTO> queryPayCofigurationList(PayConfigurationQueryCondition payConfigurationQueryCondition) {
        // Created with no page number or size; total and items are set only when the count is
        // positive.
        PagingResult<PayConfigurationDTO> pagingResult = new PagingResult<>();
        PayConfigurationReturnDTO payConfigurationReturnDTO = new PayConfigurationReturnDTO();
        int count = payConfigurationDalMapper.countPayCofigurationList(payConfigurationQueryCondition);
        List<PayConfigurationDTO> items = Collections.EMPTY_LIST;
        if (count > 0) {
            items = payConfigurationDalMapper.selectPayCofigurationList(payConfigurationQueryCondition);
            //获取配置查询页面数据
            payConfigurationReturnDTO = getPayConfigurationListReturn(items);
            pagingResult.setTotal(count);
            pagingResult.setItems(payConfigurationReturnDTO.getPayConfigurationList());
        }
        return pagingResult;
    }

    /***
     * 处理查询页面返回值
     * @param payConfigurationLists
     * @return
     */
    private PayConfigurationReturnDTO getPayConfigurationListReturn(List<PayConfigurationDTO> payConfigurationLists) {
        PayConfigurationReturnDTO payConfigurationReturnDTO = new PayConfigurationReturnDTO();
        List<PayConfigurationDTO> payConfigurationList = new ArrayList<>();
        PayConfigurationDTO configurationDto;
        List<PayConfigurationDataDTO> payType;
        for (int i = 0; i < payConfigurationLists.size(); i++) {
            configurationDto = new PayConfigurationDTO();
            payType = new ArrayList<>();
            //返回集合是否签约
            List<PayConfigurationDataDTO> payConfigurationDtoList = payConfigurationDalMapper.selectPayChannel(payConfigurationLists.get(i).getId());
            // The full channel list is queried again for every row, and its entries are the ones
            // updated and returned.
            List<PayConfigurationDataDTO> payChannelList = payConfigurationDalMapper.payChannelList();
            for (PayConfigurationDataDTO channel : payChannelList) {
                // The first signed entry with the same non-null id copies its isSigned onto the
                // channel; null entries and null ids never match. With channels 1 and 2 and a
                // signed list holding only id 2, channel 2 takes that entry's flag and channel 1
                // keeps the value the channel query gave it.
                for (PayConfigurationDataDTO signedChannel : payConfigurationDtoList) {
                    if (signedChannel != null && signedChannel.getId() !=null &&
                            Objects.equals(signedChannel.getId(), channel.getId())) {
                        channel.setIsSigned(signedChannel.getIsSigned());
                        break;
                    }
                }
                // Every channel is added whether matched or not, so payType lists all channels in
                // query order.
                payType.add(channel);
            }
            //返回代理商支付商户配置数据
            List<PayMerchantConfDTO> agentPayMerchantConfs = payConfigurationDalMapper.selectPayMerchantConf(payConfigurationLists.get(i).getId());

            // Only id and merchantName are carried over from the row; its other fields are
            // dropped.
            configurationDto.setId(payConfigurationLists.get(i).getId());
            configurationDto.setMerchantName(payConfigurationLists.get(i).getMerchantName());
            configurationDto.setAgentPayMerchantConfs(agentPayMerchantConfs);
            configurationDto.setPayType(payType);
            payConfigurationList.add(configurationDto);
        }
        payConfigurationReturnDTO.setPayConfigurationList(payConfigurationList);

        return payConfigurationReturnDTO;
    }
}
