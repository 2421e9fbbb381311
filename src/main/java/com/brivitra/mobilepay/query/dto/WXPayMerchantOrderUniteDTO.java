/*
 * Bundles a list of merchant order rows, one separate statistics object and paging data; Lombok
 * @Data generates accessors.
 */
package com.brivitra.mobilepay.query.dto;

import com.brivitra.partner.platform.common.basic.Page;
import lombok.Data;

import java.util.List;

/**
 * 代理商微信 商户查询DTO
 */
@Data
public class WXPayMerchantOrderUniteDTO {
    private List<WXPayMerchantOrderDTO> agentWXPayOrderCommons;

    /**
     * A single statistics object, unlike the similarly named list field above.
     */
    private WXPayMerchantOrderStatisticsDTO agentWXPayOrderCommon;

    private Page page;
}
