/*
 * Holds one merchant's Bestpay application: its four data sections, signing status, sign mode and
 * service-provider data. A multi-step entry form builds a partial instance for each step and calls
 * submitSignedInfomation, which either turns it into the new record or merges its non-null
 * sections into the stored one. The last step sets WAIT_REVIEW. Acceptance (acceptApply or
 * acceptApplyMerchant) sets the sign mode. signedSuccess, notPassed or signMerchantMode then
 * record Bestpay's result.
 */
package com.brivitra.domain.mobilepay.signed.bestpay.model;

import com.brivitra.dddbase.domain.shared.Timestamp;
import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.Date;

/**
 * A merchant's Bestpay (翼支付) signing application, entered as stock or personal merchant; one per
 * merchant. Sections that a step does not carry stay null.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignBestMerchant {

    /**
     * Only the id constructor sets it; the other constructors leave it null.
     */
    private SignBestMerchantId id;

    private MerchantId merchantId;

    private BestBasic bestBasic;

    private BestBusiness bestBusiness;

    private BestAccount bestAccount;

    private BestPersonal bestPersonal;

    private SignedStatus signedStatus;

    /** 服务商名下子商户号 */
    private String subMerchant;

    /** 服务商 (sign_best_merchant_config.id) */
    private Long parentMerchant;

    /**
     * Stays null until an acceptance method or signMerchantMode sets it.
     */
    private SignMode signMode;

    /** 接口版本 2.0 / 3.0 */
    @Setter
    private String version;

    private ApplicationType applicationType;

    /**
     * Set to BEST_PAY at construction, and no method changes it.
     */
    private Integer payChannelId = PayChannelConstant.BEST_PAY;

    /**
     * Set by the createTime and Timestamp constructors, or by submitSignedInfomation for a first
     * record; the other constructors leave it null.
     */
    private Timestamp timestamp;

    /**
     * Every other constructor delegates here; it sets none of id, timestamp, sign mode or
     * application type.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount,
                            BestPersonal bestPersonal, SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this.merchantId = merchantId;
        this.bestBasic = bestBasic;
        this.bestBusiness = bestBusiness;
        this.bestAccount = bestAccount;
        this.bestPersonal = bestPersonal;
        this.signedStatus = signedStatus;
        this.subMerchant = subMerchant;
        this.parentMerchant = parentMerchant;
    }

    /**
     * Form without the personal section.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount,
                            SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this(merchantId, bestBasic, bestBusiness, bestAccount, null, signedStatus, subMerchant, parentMerchant);
    }

    /**
     * createTime is used for both the creation and the update time.
     */
    public SignBestMerchant(MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount,
                            SignedStatus signedStatus, String subMerchant, Long parentMerchant, Date createTime) {
        this(merchantId, bestBasic, bestBusiness, bestAccount, null, signedStatus, subMerchant, parentMerchant);
        this.timestamp = new Timestamp(createTime, createTime);
    }

    public SignBestMerchant(SignBestMerchantId id, MerchantId merchantId, BestBasic bestBasic, BestBusiness bestBusiness, BestAccount bestAccount,
                            SignedStatus signedStatus, String subMerchant, Long parentMerchant) {
        this(merchantId, bestBasic, bestBusiness, bestAccount, null, signedStatus, subMerchant, parentMerchant);
        this.id = id;
    }

    /**
     * Status and times only; every section and all service-provider data stay null.
     */
    public SignBestMerchant(MerchantId merchantId, Timestamp timestamp, SignedStatus signedStatus) {
        this(merchantId, null, null, null, null, signedStatus, null, null);
        this.timestamp = timestamp;
    }

    /**
     * Enters this step's data: with no earlier record this becomes the new one (not signed yet),
     * else its sections are merged into old, which is then the record to store. The last step
     * sends the application to review.
     */
    public void submitSignedInfomation(SignBestMerchant old, boolean last, ApplicationType applicationType) {
        // Points at the object the caller must store afterwards: this for a first step, old
        // otherwise.
        SignBestMerchant record = this;
        if (old == null) {
            Date now = new Date();
            this.timestamp = new Timestamp(now, now);
            // Replaces the status passed to the constructor, so a first step always starts
            // NOT_SIGNED, or WAIT_REVIEW when it is also the last.
            this.signedStatus = SignedStatus.NOT_SIGNED;
        } else {
            // old keeps its status, mode, sub-merchant and timestamp; only the sections and the
            // parent merchant come from this step.
            old.update(this);
            record = old;
        }
        // Overwritten on every step, whether the record is new or merged.
        record.applicationType = applicationType;
        // Trace: old null and last true gives NOT_SIGNED, then WAIT_REVIEW on this; old present
        // and last false leaves old's status as it was.
        if (last) {
            record.signedStatus = SignedStatus.WAIT_REVIEW;
        }
    }

    /**
     * Takes over the sections (and parent merchant) that other carries.
     */
    public void update(SignBestMerchant other) {
        // A null section means the step did not send it, so update cannot clear a section; a step
        // with only bestAccount leaves the stored basic, business and personal sections as they
        // are.
        this.bestBasic = other.bestBasic != null ? other.bestBasic : this.bestBasic;
        this.bestBusiness = other.bestBusiness != null ? other.bestBusiness : this.bestBusiness;
        this.bestAccount = other.bestAccount != null ? other.bestAccount : this.bestAccount;
        this.bestPersonal = other.bestPersonal != null ? other.bestPersonal : this.bestPersonal;
        // Sub-merchant, status and sign mode are never merged here.
        this.parentMerchant = other.parentMerchant != null ? other.parentMerchant : this.parentMerchant;
    }

    /**
     * 提交审核
     */
    public void toAudtingStatus(ApplicationType applicationType) {
        this.applicationType = applicationType;
        // Unlike submitSignedInfomation, this merges no section and leaves the timestamp alone.
        this.signedStatus = SignedStatus.WAIT_REVIEW;
    }

    /**
     * 受理 in service-provider mode, under the parent merchant.
     */
    public void acceptApply(Long parentMerchant) {
        // The sub-merchant number is filled in later by updateSigned, once Bestpay answers.
        this.parentMerchant = parentMerchant;
        this.signMode = SignMode.PARTNER;
    }

    /**
     * 受理 in merchant mode.
     */
    public void acceptApplyMerchant() {
        this.signMode = SignMode.MERCHANT;
    }

    public void signedSuccess(String subMerchant) {
        this.subMerchant = subMerchant;
        // Besides signMerchantMode, the only method that sets SIGNED.
        this.signedStatus = SignedStatus.SIGNED;
    }

    public void updateSigned(String subMerchant) {
        // Leaves the status as it is, unlike signedSuccess.
        this.subMerchant = subMerchant;
    }

    /**
     * 审核不通过 at Bestpay.
     */
    public void notPassed() {
        // Only the status changes; sections, mode and sub-merchant are kept.
        this.signedStatus = SignedStatus.NOT_PASSED;
    }

    /**
     * Signed in merchant mode with the merchant's own number: the service-provider data goes.
     */
    public void signMerchantMode() {
        this.signMode = SignMode.MERCHANT;
        // The repository's update keeps stored values for null fields, so clearing these in
        // storage needs updateWithNull.
        this.parentMerchant = null;
        this.subMerchant = null;
        this.signedStatus = SignedStatus.SIGNED;
    }
}
