/*
 * Holds a business license's register number, scope, validity Term and license value; there are no
 * setters, so values come through the constructor.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 营业执照.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class BusinessLicense {

    private String registerNumber;

    private String businessScope;

    private Term term;

    private String businessLicense;
}
