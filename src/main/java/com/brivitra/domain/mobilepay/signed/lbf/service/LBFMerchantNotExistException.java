/*
 * Error code 004001, with a Chinese message saying the LBF sign record does not exist.
 */
package com.brivitra.domain.mobilepay.signed.lbf.service;

import com.brivitra.commons.exception.BaseException;

public class LBFMerchantNotExistException extends BaseException {

    public LBFMerchantNotExistException() {
        super("004001", "LBF签约信息不存在");
    }
}
