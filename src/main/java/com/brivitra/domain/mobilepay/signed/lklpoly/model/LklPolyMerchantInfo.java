/*
 * Holds the merchant details for Lakala registration; the service copies this object, then its
 * address and legal representative, into the registration request by matching property names.
 */
package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 拉卡拉录件的商户信息
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class LklPolyMerchantInfo {

    /** 拉卡拉商户名称 */
    private String lakalaMerchantName;

    /** 商户经营名称 */
    private String bizName;

    /** 营业执照编号 */
    private String businessLicenseNumber;

    private Address address;

    /** 行业类别 */
    private String mccCode;

    /** 经营范围 */
    private String bizContent;

    private LegalRepresentative legalRepresentative;
}
