package com.brivitra.domain.mobilepay.signed.lbf.model;

import lombok.Data;

/**
 * 商户资质照片
 */
@Data
public class ImgQualificationInfo {

    /** 门楣照片 */
    private String imgLintel;

    /** 室内全景照片 */
    private String imgIndoorPanorama;

    /** 商品特写照片 */
    private String imgCommodity;

    /** 收银台照片 */
    private String imgCheckstand;

    /** 法人身份证正面 */
    private String imgLegalpersonFront;

    /** 法人身份证反面 */
    private String imgLegalpersonContrary;

    /** 证件类型 */
    private String licenseType;

    /** 证件副本照片 */
    private String imgLicenseTranscript;

    /** 收款人身份证 */
    private String imgPayee;

    /** 开户许可证 */
    private String imgAccount;

    /** 组织机构代码证 */
    private String imgOrganization;

    /** 税务登记证 */
    private String imgTaxRegistration;

    /** 其他证件 */
    private String imgOthers;
}
