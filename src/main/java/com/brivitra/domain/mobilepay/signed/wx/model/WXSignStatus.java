/*
 * Tracks the three real-name WeChat steps as Integer flags. enable, called through WXPayMerchant,
 * sets one step to 1, and StatusType maps codes 1 to 3 to those steps.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The real-name signing steps of WeChat: 0 not needed, 1 enabled and not passed yet.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class WXSignStatus {

    /** 数据审核状态 */
    private Integer dataAuditStatus;

    /** 账号验证状态 */
    private Integer accountVerificationStatus;

    /** 协议签署状态 */
    private Integer agreementSignedStatus;

    void enable(StatusType statusType) {
        // A null statusType throws NullPointerException at this switch; a constant without a case
        // changes nothing, as there is no default.
        switch (statusType) {
            case DATA_AUDIT -> dataAuditStatus = 1;
            case ACCOUNT_VERIFICATION -> accountVerificationStatus = 1;
            case AGREEMENT_SIGNED -> agreementSignedStatus = 1;
        }
    }

    public enum StatusType {
        DATA_AUDIT(1),
        ACCOUNT_VERIFICATION(2),
        AGREEMENT_SIGNED(3);

        public final Integer code;

        StatusType(Integer code) {
            this.code = code;
        }

        /**
         * The step of a code; null when unknown.
         */
        public static StatusType getByCode(Integer code) {
            // Integer.equals compares values, so getByCode(2) gives ACCOUNT_VERIFICATION, while
            // null or 4 gives null.
            for (StatusType type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
            return null;
        }
    }
}
