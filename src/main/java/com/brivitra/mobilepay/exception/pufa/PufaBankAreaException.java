/*
 * Builds a BaseException with fixed code 006059 and a message saying the address could not be
 * obtained.
 */
package com.brivitra.mobilepay.exception.pufa;

import com.brivitra.commons.exception.BaseException;

/**
 * 浦发通道按区域查询信息异常
 *
 */
public class PufaBankAreaException extends BaseException {

    public PufaBankAreaException() {
        super("006059", "地址获取异常");
    }

}
