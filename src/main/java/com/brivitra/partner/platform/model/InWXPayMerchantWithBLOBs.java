/*
 * Adds four text fields to the base row; Lombok's equals and hashCode include the inherited
 * fields, so both parts must match.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Row of wx_pay_merchant with its text columns.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InWXPayMerchantWithBLOBs extends InWXPayMerchant {

    private String businessScope;
    private String specialQualification;
    private String goodDescription;
    private String others;
}
