/*
 * Paged filter of signing applications by merchant name and process status; with only getters and
 * setters, equality stays by object identity.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignLaCaraQueryCondition extends QueryCondition {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 进件流程状态
     */
    private Byte status;
}
