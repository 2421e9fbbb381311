package com.brivitra.domain.mobilepay.signed.pufa.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A merchant's application to Pufa bank (浦发), direct (signType 9) or indirect (signType 7): the
 * platform audits it, submits it to Pufa, and Pufa's review result comes back by callback.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignPufaBank {

    private SignPufaBankId id;

    private Long merchantId;

    /** 签约类型 7间连 9直连 */
    private Integer signType;

    private Status status;

    /** 浦发平台商户号 */
    private String mchId;

    /** 审核备注 */
    private String remark;

    /** 错误信息 */
    private String errMsg;

    // 商户信息
    private String name;
    private String merchantShortName;
    private Integer industrId;
    private String province;
    private String city;
    private String county;
    private String address;
    private String tel;
    private String email;
    private String legalPerson;
    private String customerPhone;
    private String principal;
    private String principalMobile;
    private String idCode;
    private String businessLicense;
    private String feeType;
    private Integer mchDealType;
    private Integer chPayAuth;
    private Byte isHaveWxPublic;
    private Integer encrypted;

    // 照片: url, 文件存储 key, 浦发图片
    private String indentityPhotoUrl;
    private String indentityPhotoOss;
    private String indentityPhoto;
    private String licensePhotoUrl;
    private String licensePhotoOss;
    private String licensePhoto;
    private String protocolPhotoUrl;
    private String protocolPhotoOss;
    private String protocolPhoto;
    private String orgPhotoUrl;
    private String orgPhotoOss;
    private String orgPhoto;

    // 结算账户
    private String accountCode;
    private Integer bankId;
    private String accountName;
    private Integer accountType;
    private String contactLine;
    private String bankName;
    private String accountProvince;
    private String accountCity;
    private String accountCounty;
    private String accountAddress;
    private Integer idCardType;
    private String idCard;
    private String accountTel;
    private Integer accountEncrypted;

    public void submitInfoStatus() {
        this.status = Status.WAIT_AUDIT;
    }

    public void reject(String rejectReason) {
        this.status = Status.REJECTED;
        this.remark = rejectReason;
    }

    /**
     * Pufa's answer to the submission: its merchant number, or why it refused (then rejected).
     */
    public void submitted(String mchId, String errMsg) {
        if (mchId == null) {
            this.status = Status.REJECTED;
        } else {
            this.mchId = mchId;
        }
        this.errMsg = errMsg;
    }

    /**
     * Pufa's review result: isSuccess 1 passes, anything else rejects.
     */
    public void pufaResult(Integer isSuccess, String errMsg) {
        this.status = Integer.valueOf(1).equals(isSuccess) ? Status.PASSED : Status.REJECTED;
        this.errMsg = errMsg;
    }

    /**
     * Records a photo of kind indentityPhoto, licensePhoto, protocolPhoto or orgPhoto.
     */
    public void recordPhoto(String kind, String ossKey, String url, String pufaPicture) {
        switch (String.valueOf(kind)) {
            case "indentityPhoto" -> {
                indentityPhotoOss = ossKey;
                indentityPhotoUrl = url;
                indentityPhoto = pufaPicture;
            }
            case "licensePhoto" -> {
                licensePhotoOss = ossKey;
                licensePhotoUrl = url;
                licensePhoto = pufaPicture;
            }
            case "protocolPhoto" -> {
                protocolPhotoOss = ossKey;
                protocolPhotoUrl = url;
                protocolPhoto = pufaPicture;
            }
            case "orgPhoto" -> {
                orgPhotoOss = ossKey;
                orgPhotoUrl = url;
                orgPhoto = pufaPicture;
            }
            default -> throw new IllegalArgumentException("unknown photo kind: " + kind);
        }
    }

    /**
     * 提交状态, stored by ordinal: 0待提交 1通过 2待审核 3驳回 4其他
     */
    public enum Status {
        TO_SUBMIT,
        PASSED,
        WAIT_AUDIT,
        REJECTED,
        OTHER
    }
}
