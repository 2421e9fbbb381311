/*
 * Holds one merchant's Chinaums onboarding record and moves it through its sign states: NOT_SIGNED
 * when created, WAIT_REVIEW after submit, then SIGNED with a Chinaums number on accept or
 * NOT_PASSED on reject. The methods only change fields in memory, and the caller persists them.
 */
package com.brivitra.domain.mobilepay.signed.chinaums.model;

import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A merchant's Chinaums (银联商务) onboarding: its signed agreements, reviewed by staff, who enter
 * the Chinaums number.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignChinaumsMerchant {

    private SignChinaumsMerchantId id;

    private MerchantId merchantId;

    /** 开通银联卡受理服务协议书 */
    private String imgBankCardAgreement;

    /** 终端代理销售协议 */
    private String imgTerminalSalesAgreement;

    /** 银联商编 */
    private String chinaumsNumber;

    private SignedStatus signStatus;

    public SignChinaumsMerchant(MerchantId merchantId) {
        this.merchantId = merchantId;
        // A new record starts unsigned, with no id, images or number until later calls fill them.
        this.signStatus = SignedStatus.NOT_SIGNED;
    }

    /**
     * A null image keeps the one recorded before.
     */
    public void recordInfo(String imgTerminalSalesAgreement, String imgBankCardAgreement) {
        // Each image is replaced on its own, so a step that uploads only one agreement leaves the
        // other as it was.
        if (imgTerminalSalesAgreement != null) {
            this.imgTerminalSalesAgreement = imgTerminalSalesAgreement;
        }
        if (imgBankCardAgreement != null) {
            this.imgBankCardAgreement = imgBankCardAgreement;
        }
    }

    public void submit() {
        this.signStatus = SignedStatus.WAIT_REVIEW;
    }

    public void accept(String chinaumsNumber) {
        this.chinaumsNumber = chinaumsNumber;
        this.signStatus = SignedStatus.SIGNED;
    }

    public void reject() {
        this.signStatus = SignedStatus.NOT_PASSED;
    }

    /**
     * Changes only the number; the sign status stays as it is.
     */
    public void updateChinaumsNumber(String chinaumsNumber) {
        this.chinaumsNumber = chinaumsNumber;
    }
}
