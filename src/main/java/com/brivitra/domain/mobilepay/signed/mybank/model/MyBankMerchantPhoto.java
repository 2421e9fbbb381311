package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.Data;

/**
 * 网商进件第三步: 照片 (文件存储的 key).
 */
@Data
public class MyBankMerchantPhoto {
    /** 身份证正面 */
    private String certPhotoA;
    /** 身份证反面 */
    private String certPhotoB;
    /** 营业执照 */
    private String licensePhoto;
    /** 人民银行开户许可证 */
    private String prgPhoto;
    /** 特种行业证照 */
    private String industryLicensePhoto;
    /** 店面照片 */
    private String shopPhoto;
    /** 其他照片 */
    private String otherPhoto;
}
