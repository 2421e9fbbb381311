/*
 * Models one merchant's WeChat ISV signing application and its review states. The form parts
 * (contact, operating, basic, license, organization code, legal, settlement account) arrive
 * together, and submitSignedInformation either sets this object up as a new application or copies
 * those parts into the stored one. The other methods move signStatus between AUDITING, NOT_PASSED,
 * ISV_AUDITING, ISV_REJECTED and SIGNED, or set the ISV, appid configuration, refund number and
 * real-name steps. None of them checks the current status, so callers decide which transitions are
 * allowed.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.signed.wxisv.model.WxISVId;
import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.Objects;

/**
 * A merchant's application for WeChat payment through the platform's ISV (微信服务商), one per merchant.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class WXPayMerchant {

    private Contact contact;

    private Operating operating;

    private Basic basic;

    private BusinessLicense businessLicense;

    private OrganizationCode organizationCode;

    private Legal legal;

    private SettlementAccount settlementAccount;

    private MerchantId merchantId;

    private WXPayMerchantId id;

    private SignStatus signStatus;

    /** 实名签约各步骤状态 */
    private WXSignStatus wxSignStatus;

    /** 渠道服务商 */
    private WxISVId wxIsvId;

    /** 公众号配置 */
    private WXAppidConf wxAppidConf;

    private Integer payChannelId;

    /** 退款申请号 */
    private String refundApply;

    /** 入驻日期 */
    private Date signTime;

    private Date createTime;

    private Date updateTime;

    /**
     * Submits this form: validateFlag 1 sends it to review (AUDITING), else it stays NOT_SIGNED.
     * Without an old application this one starts anew; else the form goes into old.
     */
    public void submitSignedInformation(WXPayMerchant old, Integer validateFlag) {
        // Objects.equals treats a null flag as not 1; for example, null or 0 gives NOT_SIGNED and
        // only 1 gives AUDITING.
        SignStatus status = Objects.equals(validateFlag, 1) ? SignStatus.AUDITING : SignStatus.NOT_SIGNED;
        Date now = new Date();
        // A new application gets its own defaults: all three real-name steps at 0, appid not
        // opened, the WeChat ISV channel, and equal create and update times.
        if (old == null) {
            this.signStatus = status;
            this.wxSignStatus = new WXSignStatus(0, 0, 0);
            this.wxAppidConf = WXAppidConf.NOT_PASSED;
            this.payChannelId = PayChannelConstant.WX_ISV;
            this.createTime = now;
            this.updateTime = now;
            return;
        }
        // For an existing application, only the seven form parts, the status and updateTime move
        // into old; old keeps its id, merchant, ISV, steps, createTime and signTime, so the caller
        // must persist old, not this.
        old.contact = contact;
        old.operating = operating;
        old.basic = basic;
        old.businessLicense = businessLicense;
        old.organizationCode = organizationCode;
        old.legal = legal;
        old.settlementAccount = settlementAccount;
        old.signStatus = status;
        old.updateTime = now;
    }

    public void updateWXAppConfig(WXAppidConf wxAppidConf) {
        this.wxAppidConf = wxAppidConf;
    }

    public void toAuditingState() {
        this.signStatus = SignStatus.AUDITING;
    }

    /**
     * Hands the application to an ISV for its review; a null ISV keeps the current one.
     */
    public void auditingWXISV(WxISVId wxIsvId) {
        // The ISV is assigned before the status changes; with null, the previous ISV stays and the
        // status still becomes ISV_AUDITING.
        signWXISV(wxIsvId);
        this.signStatus = SignStatus.ISV_AUDITING;
    }

    /**
     * Assigns the ISV; null keeps the current one.
     */
    public void signWXISV(WxISVId wxIsvId) {
        if (wxIsvId != null) {
            this.wxIsvId = wxIsvId;
        }
    }

    public void rejectWXISV() {
        this.signStatus = SignStatus.ISV_REJECTED;
    }

    public void signPassWXISV() {
        this.signStatus = SignStatus.SIGNED;
        // signTime is the moment of this call, when the ISV passed the application.
        this.signTime = new Date();
    }

    public void auditNotPass() {
        this.signStatus = SignStatus.NOT_PASSED;
    }

    public void enableWXSignStatus(WXSignStatus.StatusType statusType) {
        // Delegates to WXSignStatus, which sets the chosen step to 1; wxSignStatus must be
        // non-null, and submitSignedInformation sets it for new applications.
        this.wxSignStatus.enable(statusType);
    }

    public void updateRefundApply(String refundApply) {
        this.refundApply = refundApply;
    }

    /**
     * Sign status; stored by ordinal, which equals codes.
     */
    public enum SignStatus {
        /**
         * Codes run 0 to 5 in declaration order, matching the ordinals; adding or reordering
         * constants must keep each code equal to its ordinal.
         */
        NOT_SIGNED((byte) 0, "未签约"),
        AUDITING((byte) 1, "审核中"),
        NOT_PASSED((byte) 2, "未通过"),
        SIGNED((byte) 3, "已签约"),
        ISV_AUDITING((byte) 4, "服务商审核中"),
        ISV_REJECTED((byte) 5, "服务商驳回");

        public final Byte codes;

        /** 代理商看到的状态 */
        public final String agentStatus;

        SignStatus(Byte codes, String agentStatus) {
            this.codes = codes;
            this.agentStatus = agentStatus;
        }

        public static SignStatus getByValue(Byte value) {
            for (SignStatus status : values()) {
                // Byte.equals compares values, so a null input matches nothing and gives null; for
                // example, (byte) 4 gives ISV_AUDITING.
                if (status.codes.equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }
}
