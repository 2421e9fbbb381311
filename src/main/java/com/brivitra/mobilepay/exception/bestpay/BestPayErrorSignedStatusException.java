/*
 * Builds a BaseException with fixed code 006009 and a message saying this status forbids the
 * operation.
 */
package com.brivitra.mobilepay.exception.bestpay;

import com.brivitra.commons.exception.BaseException;

public class BestPayErrorSignedStatusException extends BaseException {

    public BestPayErrorSignedStatusException() {
        super("006009", "该状态不允许此操作");
    }

}
