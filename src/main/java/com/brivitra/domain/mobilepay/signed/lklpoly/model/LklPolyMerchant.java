package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import com.brivitra.dddbase.domain.shared.Timestamp;
import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * A merchant's signing record on Lakala poly (拉卡拉聚合).
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class LklPolyMerchant {

    private LklPolyMerchantId id;

    private MerchantId merchantId;

    /** 拉卡拉商户号, 提交拉卡拉审核后才有 */
    private String merchantNum;

    /** 审核结果回调地址 */
    private String notifyUrl;

    private LklPolyMerchantInfo merchantInfo;

    private SettleInfo settleInfo;

    private QualificationPictureInfo pictureInfo;

    private SignStatus signStatus;

    /** 驳回或审核失败原因 */
    private String message;

    private Timestamp timestamp;

    public LklPolyMerchant(MerchantId merchantId, String merchantNum, String notifyUrl, LklPolyMerchantInfo merchantInfo,
                           SettleInfo settleInfo, QualificationPictureInfo pictureInfo) {
        this.merchantId = merchantId;
        this.merchantNum = merchantNum;
        this.notifyUrl = notifyUrl;
        this.merchantInfo = merchantInfo;
        this.settleInfo = settleInfo;
        this.pictureInfo = pictureInfo;
        this.signStatus = SignStatus.DRAFT;
        Date now = new Date();
        this.timestamp = new Timestamp(now, now);
    }

    /**
     * Saves one step: a new record starts as a draft, an old one takes this step's information.
     * The last step puts the record up for the platform's audit.
     */
    public void submitInfo(LklPolyMerchant old, boolean lastStep) {
        LklPolyMerchant record = this;
        if (old != null) {
            old.notifyUrl = notifyUrl;
            old.merchantInfo = merchantInfo;
            old.settleInfo = settleInfo;
            old.pictureInfo = pictureInfo;
            record = old;
        }
        if (lastStep) {
            record.signStatus = SignStatus.WAIT_AUDIT;
        }
    }

    public void reject(String message) {
        this.signStatus = SignStatus.REJECT;
        this.message = message;
    }

    public void submitToLkl(String merchantNum) {
        this.merchantNum = merchantNum;
        this.signStatus = SignStatus.AUDITING;
    }

    public void auditSuccess() {
        this.signStatus = SignStatus.PASSED;
    }

    public void auditFail(String errorMsg) {
        this.signStatus = SignStatus.FAIL;
        this.message = errorMsg;
    }

    /**
     * Takes the status Lakala reports: 1 审核中, 2 审核通过, 3 审核拒绝.
     */
    public void refreshInfo(String status, String errorMsg) {
        this.signStatus = "2".equals(status) ? SignStatus.PASSED : "3".equals(status) ? SignStatus.FAIL : SignStatus.AUDITING;
        this.message = errorMsg;
    }

    /**
     * Stored by ordinal.
     */
    public enum SignStatus {
        /** 0 录件中 */
        DRAFT,
        /** 1 待平台审核 */
        WAIT_AUDIT,
        /** 2 平台驳回 */
        REJECT,
        /** 3 拉卡拉审核中 */
        AUDITING,
        /** 4 签约成功 */
        PASSED,
        /** 5 拉卡拉审核失败 */
        FAIL
    }
}
