package com.brivitra.domain.mobilepay.signed.lbf.model;

import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * A merchant's LBF (乐百分) installment signing application, submitted through the aggregator
 * platform.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class LBFMerchant {

    private LBFMerchantId id;

    private MerchantId merchantId;

    /** 分期商户号 */
    private String installmentNumber;

    /** 商户号申请时间 */
    private Date merchantNumberTime;

    /** 提交聚合平台时间 */
    private Date applicationTime;

    private SignedStatus signStatus;

    private String rejectReason;

    /** 聚合平台请求号, 回调时带回 */
    private String requestId;

    private Integer payChannelId;

    /** 手机号和账号是否加密存储, 1 是 */
    private Byte encrypted;

    private BasicInfo basicInfo;

    private BusinessInfo businessInfo;

    private AccountInfo accountInfo;

    private ImgQualificationInfo imgQualificationInfo;

    public void update(BasicInfo basicInfo, BusinessInfo businessInfo, AccountInfo accountInfo, ImgQualificationInfo imgQualificationInfo) {
        this.basicInfo = basicInfo;
        this.businessInfo = businessInfo;
        this.accountInfo = accountInfo;
        this.imgQualificationInfo = imgQualificationInfo;
        // the phone and account number given here are plain text
        this.encrypted = 0;
    }

    public void submitToService() {
        this.signStatus = SignedStatus.WAIT_REVIEW;
    }

    /**
     * Sent to the platform, which answers later under this request id.
     */
    public void submitted(String requestId) {
        this.requestId = requestId;
        this.applicationTime = new Date();
    }

    public void reject(String rejectReason) {
        this.rejectReason = rejectReason;
        this.signStatus = SignedStatus.NOT_PASSED;
    }

    public void pass(String installmentNumber, Date merchantNumberTime) {
        this.installmentNumber = installmentNumber;
        this.merchantNumberTime = merchantNumberTime;
        this.signStatus = SignedStatus.SIGNED;
    }
}
