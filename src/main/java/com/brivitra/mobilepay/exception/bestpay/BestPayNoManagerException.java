/*
 * Builds a BaseException with fixed code 006006 and a message saying the salesperson is empty.
 */
package com.brivitra.mobilepay.exception.bestpay;

import com.brivitra.commons.exception.BaseException;

public class BestPayNoManagerException extends BaseException {

    public BestPayNoManagerException() {
        super("006006", "业务员为空");
    }

}
