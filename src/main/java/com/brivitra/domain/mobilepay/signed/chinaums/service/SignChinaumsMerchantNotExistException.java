/*
 * Error code 005001, with a Chinese message saying the Chinaums sign record does not exist.
 */
package com.brivitra.domain.mobilepay.signed.chinaums.service;

import com.brivitra.commons.exception.BaseException;

public class SignChinaumsMerchantNotExistException extends BaseException {

    public SignChinaumsMerchantNotExistException() {
        super("005001", "银联商务签约信息不存在");
    }
}
