/*
 * Builds a BaseException with fixed code 006003 and a message saying there is no permission.
 */
package com.brivitra.mobilepay.exception.wxsub;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoAuthorityException extends BaseException {

    public WxSubNoAuthorityException() {
        super("006003", "没有权限");
    }

}
