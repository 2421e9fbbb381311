/*
 * Passes one region with its Integer parent id.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class MerchantRegionInfoDTO {

    private Integer id;

    /**
     * 上级地区id, 1 = 省份之上的根
     */
    private Integer pId;

    private String name;

    /**
     * Hand-written getpId keeps the bean property named pId; Lombok then skips its own getPId.
     */
    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }
}
