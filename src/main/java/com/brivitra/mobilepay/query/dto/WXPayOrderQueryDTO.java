/*
 * Carries order rows, one statistics object and paging data as a Lombok @Data bean; all fields
 * stay null until set.
 */
package com.brivitra.mobilepay.query.dto;

import com.brivitra.partner.platform.common.basic.Page;
import lombok.Data;

import java.util.List;

/**
 * 商户微信 商户查询DTO
 */
@Data
public class WXPayOrderQueryDTO {

    private Page page;

    /**
     * 查询交易信息
     */
    private List<WXPayOrderCommonDTO> agentWXPayOrderCommons;

    /**
     * 查询统计信息
     */
    private WXPayOrderStatisticsDTO agentWXPayOrderCommon;

}
