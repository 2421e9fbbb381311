/*
 * Gathers, for one merchant, each pay channel with its signed flag, plus the agent's merchant pay
 * settings in agentPayMerchantConfs.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.List;

@Data
public class PayConfigurationDTO {

    /**
     * 商户id
     */
    private Long id;

    private String merchantName;

    /**
     * 各支付通道及是否签约
     */
    private List<PayConfigurationDataDTO> payType;

    private List<PayMerchantConfDTO> agentPayMerchantConfs;
}
