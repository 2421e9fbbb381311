package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 证件照片(文件id)
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class QualificationPictureInfo {

    /** 法人身份证正面 */
    private String imgIdCardFront;

    /** 法人身份证反面 */
    private String imgIdCardBehind;

    /** 法人手持身份证 */
    private String imgPassport;

    /** 法人银行卡 */
    private String imgBankCard;

    /** 商户营业执照 */
    private String imgBusinessLicence;

    /** 商户负责人or经办人照片 */
    private String imgPersonalPhoto;

    /** 商户门头照片 */
    private String imgLintel;

    /** 经营场景照 */
    private String imgStore;

    /** 收银台正面照 */
    private String imgCashier;

    /** 签名照 */
    private String imgAgreement;
}
