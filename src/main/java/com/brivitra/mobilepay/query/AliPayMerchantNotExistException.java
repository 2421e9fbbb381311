/*
 * Builds a BaseException with a fixed code and a message saying the signing information does not
 * exist.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.commons.exception.BaseException;

public class AliPayMerchantNotExistException extends BaseException {

    public AliPayMerchantNotExistException() {
        super("000000", "签约信息不存在");
    }

}
