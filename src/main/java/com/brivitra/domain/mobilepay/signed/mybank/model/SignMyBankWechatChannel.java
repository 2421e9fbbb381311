package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The WeChat sub-merchant that MyBank opened for a merchant.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignMyBankWechatChannel {

    /** 进件渠道 */
    private String channelId;

    /** 微信商户号 */
    private String wechatMerchId;

    private Status status;

    /**
     * 特约商户入驻状态, stored by ordinal.
     */
    public enum Status {
        /** 审核中 */
        AUDITING("AUDITING"),
        /** 驳回 */
        REJECT("REJECT"),
        /** 已冻结 */
        FROZEN("FROZEN"),
        /** 完成入驻 */
        FINISH("FINISH");

        public final String name;

        Status(String name) {
            this.name = name;
        }
    }
}
