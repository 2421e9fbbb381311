/*
 * Builds a BaseException with fixed code 006003 and a message saying the store does not exist.
 */
package com.brivitra.mobilepay.exception.wxsub;

import com.brivitra.commons.exception.BaseException;

/**
 *
   门店不存在异常

 *
 */
public class BestpayStoreNotExistException extends BaseException {

    public BestpayStoreNotExistException() {
        super("006003", "门店不存在");
    }

}
