/*
 * Carries Pufa's onboarding result; unlike most commands of this package, it does not implement
 * Command.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

/**
 * 浦发间连进件结果通知
 */
@Data
public class PufaMerchantNotifyCommand {

    /**
     * 浦发平台商户号
     */
    private String merchantId;

    /**
     * 1 通过, 其他 未通过
     */
    private Integer isSuccess;

    private String errMsg;
}
