package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.mobilepay.query.dto.WXPayMerchantBusinessDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantBusinessProrataCountDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantOrderDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantOrderStatisticsDTO;

import java.util.List;

/**
 * Daily business counts of the merchants of an agent (agent scope: its own and its sub-agents'
 * merchants; sub-agent scope: the agent's own merchants) and their WeChat orders.
 */
public interface WXPayMerchantBusinessDalMapper {

    int searchAgentBusinessCount(WXPayMerchantBusinessQueryCondition condition);

    List<WXPayMerchantBusinessDTO> searchAgentBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * Totals over every matching row.
     */
    WXPayMerchantBusinessProrataCountDTO getAgentBusinessProrataCount(WXPayMerchantBusinessQueryCondition condition);

    int searchSubAgentBusinessCount(WXPayMerchantBusinessQueryCondition condition);

    List<WXPayMerchantBusinessDTO> searchSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition);

    WXPayMerchantBusinessProrataCountDTO getSubAgentBusinessProrataCount(WXPayMerchantBusinessQueryCondition condition);

    int searchBusinessCount(WXPayMerchantBusinessQueryCondition condition);

    List<WXPayMerchantOrderDTO> searchBusiness(WXPayMerchantBusinessQueryCondition condition);

    /**
     * Totals over every matching order, each 0 when none.
     */
    WXPayMerchantOrderStatisticsDTO statisticsBusiness(WXPayMerchantBusinessQueryCondition condition);
}
