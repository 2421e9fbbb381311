/*
 * Builds a BaseException with fixed code 006008 and a message reporting a wrong sign mode code
 * (signmode).
 */
package com.brivitra.mobilepay.exception.bestpay;

import com.brivitra.commons.exception.BaseException;

public class BestPayErrorSignModeException extends BaseException {

    public BestPayErrorSignModeException() {
        super("006008", "错误的签约模式码(signmode)");
    }

}
