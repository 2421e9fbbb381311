/*
 * One row of a merchant list result, combining a store with its first- and second-level agents,
 * ISV, sign status, service-window status, shop id and Huabei rate, with Lombok-generated
 * accessors.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class AliPayMerchantListDTO {

    private Long id;
    /**
     * 商户号
     */
    private Long merchantId;

    /**
     * 门店名称
     */
    private String merchantName;

    /**
     * 一级代理商
     */
    private String agentName;

    /**
     * ISV名称
     */
    private String isvName;

    /**
     * 签约状态
     */
    private Byte signStatus;

    /**
     * 蚂蚁花呗费率
     */
    private double aliProraraLimit;

    /**
     * 店铺id
     */
    private String shopId;

    /**
     * 是否开通服务窗
     */
    private Byte openShopStatus;

    /**
     * 二级代理商名称
     */
    private String subAgentName;
}
