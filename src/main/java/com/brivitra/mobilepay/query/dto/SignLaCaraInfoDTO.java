/*
 * Carries one onboarding record for queries: four Byte status codes, a failure reason, and three
 * string references for each of nine document photos, namely a plain URL, an OSS URL and a
 * media_id. It holds no logic, and callers reach every field through the accessors that Lombok
 * generates.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class SignLaCaraInfoDTO {

    /**
     * Boxed Long and Byte types let an unset id or status stay null instead of defaulting to zero.
     */
    private Long id;
    /**
     * 进件流程状态
     */
    private Byte status;
    /**
     * 进件状态
     */
    private Byte laCaraStatus;
    /**
     * 协议书状态
     */
    private Byte agreementStatus;
    /**
     * 特殊资质文件状态
     */
    private Byte specialStatus;
    /**
     * 失败原因
     */
    private String errMsg;
    /**
     * 营业执照(三证合一)
     */
    private String businessLicenseUrl;
    /**
     * 税务登记证
     */
    private String taxRegistrationUrl;
    /**
     * 法人身份证
     */
    private String idCardUrl;
    /**
     * 法人银行卡
     */
    private String bankCardUrl;
    /**
     * 门店门头照
     */
    private String storeFrontUrl;
    /**
     * 门店收银台照
     */
    private String storeCheckstandUrl;
    /**
     * 门店/场所内景
     */
    private String storeInfoUrl;
    /**
     * 协议书照片
     */
    private String greementUrl;
    /**
     * 特殊资质
     */
    private String specialUrl;

    /**
     *  特殊资质文件OSS-url
     */
    private String specialOss;
    /**
     * 营业执照OSS-url
     */
    private String businessLicenseOss;
    /**
     * 税务登记证OSS-url
     */
    private String taxRegistrationOss;
    /**
     * 法人身份证OSS-url
     */
    private String idCardOss;
    /**
     * 法人银行卡OSS-url
     */
    private String bankCardOss;
    /**
     * 门店门头照OSS-url
     */
    private String storeFrontOss;
    /**
     * 门店收银台照OSS-url
     */
    private String storeCheckstandOss;
    /**
     * 门店/场所内景OSS-url
     */
    private String storeInfoOss;
    /**
     * 协议书照片OSS-url
     */
    private String greementOss;
    /**
     * 特殊资质media_id
     */
    private String special;
    /**
     * 营业执照media_id
     */
    private String businessLicense;
    /**
     * 税务登记证media_id
     */
    private String taxRegistration;
    /**
     * 法人身份证media_id
     */
    private String idCard;
    /**
     * 法人银行卡media_id
     */
    private String bankCard;
    /**
     * 门店门头照media_id
     */
    private String storeFront;
    /**
     * 门店收银台照media_id
     */
    private String storeCheckstand;
    /**
     * 门店/场所内景media_id
     */
    private String storeInfo;
    /**
     * 协议书照片media_id
     */
    private String greement;
}
