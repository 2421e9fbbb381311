/*
 * Builds a BaseException with fixed code 006002 and a message saying a parameter is empty.
 */
package com.brivitra.mobilepay.exception.wxsub;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoParameterException extends BaseException {

    public WxSubNoParameterException() {
        super("006002", "参数为空");
    }

}
