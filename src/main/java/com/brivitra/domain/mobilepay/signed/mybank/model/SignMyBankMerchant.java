package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * A merchant's signing application on MyBank (网商银行), filled in three steps, audited by the
 * platform, then registered at MyBank.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignMyBankMerchant {

    private SignMyBankMerchantId id;

    private Long merchantId;

    private SignStatus signStatus;

    private MyBankMerchantInfo merchantInfo;

    private MyBankMerchantAccount merchantAccount;

    private MyBankMerchantPhoto merchantPhoto;

    private List<MyBankServiceFee> serviceFees;

    /** 商户是否勾选协议 1=勾选 2=取消勾选 */
    private Byte agreed;

    /** 网商商户号 */
    private String myBankMerchantId;

    /** 网商审核状态 0 审核中, 1 通过, 2 失败 */
    private Byte myBankStatus;

    /** 商户状态 0 冻结, 1 正常 */
    private Byte merStatus;

    public SignMyBankMerchant(Long merchantId, MyBankMerchantInfo merchantInfo) {
        this.merchantId = merchantId;
        this.merchantInfo = merchantInfo;
        this.signStatus = SignStatus.DRAFT;
    }

    public void setFirstStep(MyBankMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setSecondStep(MyBankMerchantAccount merchantAccount, List<MyBankServiceFee> serviceFees) {
        this.merchantAccount = merchantAccount;
        this.serviceFees = serviceFees;
    }

    public void setThirdStep(MyBankMerchantPhoto merchantPhoto, Byte agreed) {
        this.merchantPhoto = merchantPhoto;
        this.agreed = agreed;
    }

    /**
     * The merchant hands the application to the platform's auditors.
     */
    public void submitToAuditor(Byte agreed) {
        this.agreed = agreed;
        this.signStatus = SignStatus.AUDITING;
    }

    public void reject() {
        this.signStatus = SignStatus.REJECTED;
    }

    /**
     * MyBank's answer on the registration: its merchant number and review status.
     */
    public void myBankResult(String myBankMerchantId, Byte myBankStatus) {
        this.myBankMerchantId = myBankMerchantId;
        this.myBankStatus = myBankStatus;
        this.signStatus = myBankStatus == 1 ? SignStatus.APPROVED : myBankStatus == 2 ? SignStatus.FAILED : SignStatus.SUBMITTED;
    }

    public void changeMerStatus(Byte merStatus) {
        this.merStatus = merStatus;
    }

    /**
     * Stored by ordinal, which equals the code.
     */
    public enum SignStatus {
        /** 填写中 */
        DRAFT(0),
        /** 待平台审核 */
        AUDITING(1),
        /** 平台驳回 */
        REJECTED(2),
        /** 网商审核中 */
        SUBMITTED(3),
        /** 网商审核通过 */
        APPROVED(4),
        /** 网商审核失败 */
        FAILED(5);

        public final Byte code;

        SignStatus(int code) {
            this.code = (byte) code;
        }
    }
}
