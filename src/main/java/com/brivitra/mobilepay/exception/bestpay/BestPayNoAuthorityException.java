/*
 * Builds a BaseException with fixed code 006007 and a message saying there is no permission.
 */
package com.brivitra.mobilepay.exception.bestpay;

import com.brivitra.commons.exception.BaseException;

public class BestPayNoAuthorityException extends BaseException {

    public BestPayNoAuthorityException() {
        super("006007", "没有权限");
    }

}
