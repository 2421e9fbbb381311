/*
 * Carries the merchant details sent for one step of a signing flow: identity, operating period,
 * address codes, category, contact, registration number and photos. The photos are held as
 * strings, not image bytes. The class holds no logic, so the code that reads it decides which
 * fields a step requires.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

import java.util.Date;

@Data
public class SubmitSignBestMerchantPersonalInfoCommand {

    /**
     * Boxed types such as this Long and the Integer step and flag fields default to null, so an
     * unset value differs from zero.
     */
    private Long id;
    /**
     * 商户编号
     */
    private Long merchantId;
    /**
     * 步骤
     */
    private Integer step;
    /**
     * 富友商户号
     */
    private String loginNo;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 营业期限  开始时间
     */
    private Date operatingPeriodStartTime;
    /**
     * 营业期限  截止时间
     */
    private Date operatingPeriodDeadline;
    /**
     * 是否长期有效
     */
    private Integer operatingPeriodIsLong;
    /**
     * 营业地址省级编码
     */
    private String provinceCode;
    /**
     * 营业地址地市级编码
     */
    private String cityCode;
    /**
     * 营业详细地址
     */
    private String merchantDetailAddress;
    /**
     * 商户大类
     */
    private String mccCode;
    /**
     * 经营范围
     */
    private String businessScope;
    /**
     * 联系人
     */
    private String contactName;
    /**
     * 手机号码
     */
    private String contactPhone;
    /**
     * 登记证号 RegNo
     */
    private String registrationNumber;
    /**
     * 证件正面照片
     */
    private String documentPhotoPositive;
    /**
     * 证件反面照片
     */
    private String documentPhotoNegative;
    /**
     * 营业执照照片 CURRENT_PHOTO
     */
    private String businessLicensePhoto;
    /**
     * 门头照
     */
    private String doorPhoto;
    /**
     * 内景照片 RoomPhoto
     */
    private String interiorPhoto;
}
