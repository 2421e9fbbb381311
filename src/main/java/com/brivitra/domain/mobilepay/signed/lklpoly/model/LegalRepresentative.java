package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 法人信息
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class LegalRepresentative {

    /** 法人名称 */
    private String legalRepresentativeName;

    /** 法人证件类型 */
    private Byte certificateType;

    /** 证件号码 */
    private String certificateNumber;

    /** 证件开始日期 */
    private Date certificateStart;

    /** 证件结束日期 */
    private Date certificateEnd;

    /** 证件是否长期有效 */
    private Integer certificateIsLong;

    /** 联系人手机 */
    private String contactMobile;
}
