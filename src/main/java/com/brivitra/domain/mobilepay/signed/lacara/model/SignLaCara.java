package com.brivitra.domain.mobilepay.signed.lacara.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

import java.util.Date;

/**
 * A merchant's LaCara signing, direct or indirect: its photos (LaCara media ids and storage keys),
 * the signing flow status and LaCara's onboarding status.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignLaCara {

    private SignLaCaraId id;

    /**
     * 进件流程状态
     */
    private Status status;

    /**
     * 进件状态
     */
    private LaCaraStatus laCaraStatus;

    /**
     * 特殊资质文件 0:不需要 1:需要
     */
    private Byte specialStatus;

    /**
     * 失败原因
     */
    private String errMsg;

    /**
     * 拉卡拉商户号
     */
    private String mchId;

    private String businessLicense;
    private String taxRegistration;
    private String idCard;
    private String bankCard;
    private String storeFront;
    private String storeCheckstand;
    private String storeInfo;
    private String greement;
    private String special;

    private String specialOss;
    private String businessLicenseOss;
    private String taxRegistrationOss;
    private String idCardOss;
    private String bankCardOss;
    private String storeFrontOss;
    private String storeCheckstandOss;
    private String storeInfoOss;
    private String greementOss;

    private Date updateTime;

    /**
     * Keeps the photos' media ids and storage keys; the record then waits for the audit.
     */
    public void recordInfo(Byte specialStatus, String businessLicense, String taxRegistration, String idCard,
                           String bankCard, String storeFront, String storeCheckstand, String storeInfo,
                           String greement, String special, String specialOss, String businessLicenseOss,
                           String taxRegistrationOss, String idCardOss, String bankCardOss, String storeFrontOss,
                           String storeCheckstandOss, String storeInfoOss, String greementOss) {
        this.specialStatus = specialStatus;
        this.businessLicense = businessLicense;
        this.taxRegistration = taxRegistration;
        this.idCard = idCard;
        this.bankCard = bankCard;
        this.storeFront = storeFront;
        this.storeCheckstand = storeCheckstand;
        this.storeInfo = storeInfo;
        this.greement = greement;
        this.special = special;
        this.specialOss = specialOss;
        this.businessLicenseOss = businessLicenseOss;
        this.taxRegistrationOss = taxRegistrationOss;
        this.idCardOss = idCardOss;
        this.bankCardOss = bankCardOss;
        this.storeFrontOss = storeFrontOss;
        this.storeCheckstandOss = storeCheckstandOss;
        this.storeInfoOss = storeInfoOss;
        this.greementOss = greementOss;
        this.status = Status.CHECKING;
        this.updateTime = new Date();
    }

    /**
     * Passes when every required photo is stored (the tax registration is optional, the special
     * qualification required when specialStatus is 1), else rejects with the reason.
     */
    public void autoAudit() {
        boolean complete = StringUtils.isNoneBlank(businessLicenseOss, idCardOss, bankCardOss, storeFrontOss,
                storeCheckstandOss, storeInfoOss, greementOss)
                && (!Byte.valueOf((byte) 1).equals(specialStatus) || StringUtils.isNotBlank(specialOss));
        this.status = complete ? Status.AUDITED : Status.REJECTED;
        this.errMsg = complete ? null : "照片资料不全";
        this.updateTime = new Date();
    }

    /**
     * Sent to LaCara, which assigned the merchant number.
     */
    public void applied(String mchId) {
        this.mchId = mchId;
        this.laCaraStatus = LaCaraStatus.APPLYING;
        this.updateTime = new Date();
    }

    /**
     * LaCara's review passed: the merchant is opened under the merchant number.
     */
    public void open(String mchId) {
        this.mchId = mchId;
        this.laCaraStatus = LaCaraStatus.PASSED;
        this.status = Status.OPENED;
        this.errMsg = null;
        this.updateTime = new Date();
    }

    public void updateMchId(String mchId) {
        this.mchId = mchId;
        this.updateTime = new Date();
    }

    public void laCaraReject(String errMsg) {
        this.errMsg = errMsg;
        this.laCaraStatus = LaCaraStatus.REJECTED;
        this.status = Status.REJECTED;
        this.updateTime = new Date();
    }

    public void submitLaCaraInformation() {
        this.status = Status.SUBMITTED;
        this.updateTime = new Date();
    }

    /**
     * 进件流程状态, stored by ordinal.
     */
    public enum Status {
        /** 0 未提交资料 */
        NOT_SUBMITTED,
        /** 1 待审核 */
        CHECKING,
        /** 2 审核通过, 待拉卡拉审核 */
        AUDITED,
        /** 3 已开通 */
        OPENED,
        /** 4 未通过 */
        REJECTED,
        /** 5 商户信息已提交 */
        SUBMITTED
    }

    /**
     * 拉卡拉进件状态, stored by ordinal.
     */
    public enum LaCaraStatus {
        /** 0 未进件 */
        NOT_APPLIED,
        /** 1 审核中 */
        APPLYING,
        /** 2 审核通过 */
        PASSED,
        /** 3 审核拒绝 */
        REJECTED
    }
}
