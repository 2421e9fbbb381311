/*
 * Declares four order queries that each take a WXPayOrderQueryCondition: a count, a list, one
 * aggregated statistics result and a list for export.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.WXPayOrderQueryCondition;
import com.brivitra.mobilepay.query.dto.WXPayOrderCommonDTO;
import com.brivitra.mobilepay.query.dto.WXPayOrderStatisticsDTO;

import java.util.List;

public interface WXPayOrderCommonMapper {
    Integer searchBusinessCount(WXPayOrderQueryCondition queryCondition);

    List<WXPayOrderCommonDTO> searchBusiness(WXPayOrderQueryCondition pageCondition);

    WXPayOrderStatisticsDTO statisticsBusiness(WXPayOrderQueryCondition queryCondition);

    List<WXPayOrderCommonDTO> businessExport(WXPayOrderQueryCondition orderExportParam);
}
