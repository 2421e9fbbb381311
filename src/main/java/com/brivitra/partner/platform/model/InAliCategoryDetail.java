package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of ali_category_detail: an Alipay shop category; p_id 0 marks the top level.
 */
@Data
public class InAliCategoryDetail {

    private Long id;

    private Long pId;

    private String name;

    private String cateValue;

    public Long getpId() {
        return pId;
    }

    public void setpId(Long pId) {
        this.pId = pId;
    }
}
