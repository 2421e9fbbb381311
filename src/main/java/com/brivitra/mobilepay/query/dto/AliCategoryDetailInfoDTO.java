/*
 * Passes one category to callers, with its parent linked through pId.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class AliCategoryDetailInfoDTO {

    private Long id;

    /**
     * 上级类目id, 0 = 顶级
     */
    private Long pId;

    private String name;

    /**
     * 支付宝类目值
     */
    private String cateValue;

    /**
     * Named getpId so bean tools read the property as pId; Lombok then generates no getPId, since
     * a same-named method exists.
     */
    public Long getpId() {
        return pId;
    }

    public void setpId(Long pId) {
        this.pId = pId;
    }
}
