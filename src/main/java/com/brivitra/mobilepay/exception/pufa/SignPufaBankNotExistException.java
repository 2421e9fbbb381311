/*
 * Builds a BaseException with fixed code 006060 and a message saying the signing details do not
 * exist.
 */
package com.brivitra.mobilepay.exception.pufa;

import com.brivitra.commons.exception.BaseException;

/**
 *
   浦发入驻信息不存在异常

 *
 */
public class SignPufaBankNotExistException extends BaseException{

    public SignPufaBankNotExistException() {
        super("006060", "签约详情不存在");
    }

}
