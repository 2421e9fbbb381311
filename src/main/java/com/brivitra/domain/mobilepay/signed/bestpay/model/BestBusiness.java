package com.brivitra.domain.mobilepay.signed.bestpay.model;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * 证照信息 (photos) of a Bestpay application.
 */
@Getter
@Setter
@Accessors(chain = true)
public class BestBusiness {

    // 证件照正面照片
    private String documentPhotoPositive;
    // 证件照反面照片
    private String documentPhotoNegative;
    // 营业执照照片
    private String businessLicensePhoto;
    // 特殊行业信息
    private String specialIndustryInfo;
    // 门头照
    private String doorPhoto;
    // 店内照
    private String interiorPhoto;
    // 收银台照
    private String checkstandPhoto;
}
