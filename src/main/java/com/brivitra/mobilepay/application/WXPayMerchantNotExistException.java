/*
 * Error raised when a merchant has no WeChat Pay application record, code 003001.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.commons.exception.BaseException;

public class WXPayMerchantNotExistException extends BaseException {
    public WXPayMerchantNotExistException() {
        super("003001", "微信支付服务商不存在");
    }
}
