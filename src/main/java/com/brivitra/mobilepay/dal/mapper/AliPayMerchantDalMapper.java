package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.AliPayMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.AliMerchantStatusDTO;
import com.brivitra.mobilepay.query.dto.AliPayMerchantListDTO;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;

import java.util.List;

public interface AliPayMerchantDalMapper extends InAliPayMerchantMapper {

    int selectAliPayMerchantTotal(AliPayMerchantQueryCondition condition);

    List<AliPayMerchantListDTO> selectAliPayMerchantForPage(AliPayMerchantQueryCondition condition);

    /**
     * As selectAliPayMerchantTotal, over the merchants of the agent's sub-agents.
     */
    int selectSubAgentAliPayMerchantTotal(AliPayMerchantQueryCondition condition);

    List<AliPayMerchantListDTO> selectSubAgentAliPayMerchantForPage(AliPayMerchantQueryCondition condition);

    /**
     * @return the merchant's Alipay status, or null when it has no Alipay application
     */
    AliMerchantStatusDTO serchAliMerchantByMerchantId(Long merchantId);
}
