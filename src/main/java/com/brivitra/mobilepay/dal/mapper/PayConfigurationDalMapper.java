package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.PayConfigurationQueryCondition;
import com.brivitra.mobilepay.query.dto.PayConfigurationDTO;
import com.brivitra.mobilepay.query.dto.PayConfigurationDataDTO;
import com.brivitra.mobilepay.query.dto.PayMerchantConfDTO;

import java.util.List;

public interface PayConfigurationDalMapper {

    int countPayCofigurationList(PayConfigurationQueryCondition condition);

    List<PayConfigurationDTO> selectPayCofigurationList(PayConfigurationQueryCondition condition);

    /**
     * The merchant's sign state on each channel it has one for.
     */
    List<PayConfigurationDataDTO> selectPayChannel(Long merchantId);

    /**
     * Every pay channel, not signed.
     */
    List<PayConfigurationDataDTO> payChannelList();

    List<PayMerchantConfDTO> selectPayMerchantConf(Long merchantId);
}
