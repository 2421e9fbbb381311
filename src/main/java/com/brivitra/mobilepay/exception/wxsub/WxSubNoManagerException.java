/*
 * Builds a BaseException with fixed code 006001 and a message saying the salesperson does not
 * exist.
 */
package com.brivitra.mobilepay.exception.wxsub;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoManagerException extends BaseException {

    public WxSubNoManagerException() {
        super("006001", "业务员不存在");
    }

}
