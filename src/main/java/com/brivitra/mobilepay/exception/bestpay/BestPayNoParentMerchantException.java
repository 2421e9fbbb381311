/*
 * Builds a BaseException with fixed code 006010 and a message saying the service provider was not
 * selected correctly.
 */
package com.brivitra.mobilepay.exception.bestpay;

import com.brivitra.commons.exception.BaseException;

public class BestPayNoParentMerchantException extends BaseException {

    public BestPayNoParentMerchantException() {
        super("006010", "未正确选择服务商");
    }

}
