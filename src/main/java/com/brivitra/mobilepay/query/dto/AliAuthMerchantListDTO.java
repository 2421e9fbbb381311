/*
 * One row of a merchant list result, linking a store to its ISV by name and id along with its sign
 * status, with Lombok-generated accessors.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * @Description:商户列表返回数据
 */
@Data
public class AliAuthMerchantListDTO {

    /**
     * Row id, kept separate from merchantId.
     */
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
     * ISV名称
     */
    private String isvName;

    /**
     * isvId
     */
    private Long isvId;

    /**
     * 签约状态
     */
    private Byte signStatus;
}
