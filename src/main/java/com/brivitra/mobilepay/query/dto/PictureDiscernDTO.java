/*
 * Carries values recognised from pictures: identity card fields, business licence fields and a
 * bank card number, plus the image's preview and original links. Every field, dates included, is a
 * plain String, so no date format or value check is enforced here.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class PictureDiscernDTO {
    /**
     * 执照起始日期
     */
    private String certificatesStartTime;
    /**
     * 执照结束日期
     */
    private String certificatesEndTime;
    /**
     * 发证机关
     */
    private String issuingAuthority;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 身份证号
     */
    private String idNumber;
    /**
     * 姓名
     */
    private String name;
    /**
     * 民族
     */
    private String ethnic;
    /**
     * 地址
     */
    private String address;
    /**
     * 性别
     */
    private String sex;
    /**
     * 纳税识别号
     */
    private String companyTaxNo;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 公司类型
     */
    private String companyType;
    /**
     * 营业起始日期
     */
    private String businessLicenseStartTime;
    /**
     * 营业结束日期
     */
    private String businessLicenseEndTime;
    /**
     * 营业执照成立日期
     */
    private String establishTime;
    /**
     * 公司地址
     */
    private String companyAddress;
    /**
     * 营业范围
     */
    private String businessScope;
    /**
     * 银行卡卡号
     */
    private String bankCardNumber;
    /**
     * 预览地址
     */
    private String previewLink;
    /**
     * 原始地址
     */
    private String link;
}
