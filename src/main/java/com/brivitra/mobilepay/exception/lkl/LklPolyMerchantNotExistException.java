/*
 * Builds a BaseException with fixed code 006001 and a message saying the signing information does
 * not exist.
 */
package com.brivitra.mobilepay.exception.lkl;

import com.brivitra.commons.exception.BaseException;

public class LklPolyMerchantNotExistException extends BaseException {

    public LklPolyMerchantNotExistException() {
        super("006001", "签约信息不存在");
    }

}
