package com.brivitra.domain.constant;

/**
 * Rules of Bestpay merchant numbers.
 */
public class SignBestMerchantConstant {

    /** 3.0版本商户号前缀; other numbers are 2.0 */
    public static final String[] MERCHANT_NUM_PREFIX_3 = {"3"};

    private SignBestMerchantConstant() {
    }
}
