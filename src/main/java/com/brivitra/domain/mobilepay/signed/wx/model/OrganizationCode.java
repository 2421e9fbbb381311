/*
 * Holds the organization code, its scanned-copy value and its validity Term; with no setters, the
 * values are supplied through the constructor.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 组织机构代码证.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class OrganizationCode {

    private String organizationCode;

    private String organizationCodeScanningPart;

    private Term validity;
}
