/*
 * Paged filter of devices by merchant id and device code; page number 1 and size 10 are the
 * defaults inherited from QueryCondition.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper false, equals and hashCode compare only merchantId and deviceCode, so conditions
 * for different pages count as equal.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ChinaumsDeviceCondition extends QueryCondition {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 设备号
     */
    private String deviceCode;
}
