/*
 * Paged filter of indirect-connection signings by merchant name and submit status; the inherited
 * getOffset turns page 2 of size 10 into 10.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * equals and hashCode compare merchantName and status only; the paging fields of the parent class
 * are left out.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class SignPufaBankIndirectCondition extends QueryCondition {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 提交状态
     */
    private Byte status;
}
