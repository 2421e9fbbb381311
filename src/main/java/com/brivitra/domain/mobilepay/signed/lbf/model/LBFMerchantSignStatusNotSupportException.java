package com.brivitra.domain.mobilepay.signed.lbf.model;

import com.brivitra.commons.exception.BaseException;

/**
 * The LBF application's sign status does not allow the operation.
 */
public class LBFMerchantSignStatusNotSupportException extends BaseException {

    public LBFMerchantSignStatusNotSupportException() {
        super("004002", "当前签约状态不允许此操作");
    }
}
