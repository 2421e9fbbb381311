/*
 * Error raised when deleting an application whose status forbids deletion, code 003004.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.commons.exception.BaseException;

public class WXPayMerchantStatusErrorException extends BaseException {
    public WXPayMerchantStatusErrorException() {
        super("003004", "只能删除状态为待审核和未通过的商户");
    }
}
