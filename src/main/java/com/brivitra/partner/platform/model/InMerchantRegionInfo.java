package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of merchant_region_info: a region of the Alipay shop form; the provinces hang under the
 * root row 1.
 */
@Data
public class InMerchantRegionInfo {

    private Integer id;

    private Integer pId;

    private String name;

    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }
}
