package com.brivitra.domain.constant;

/**
 * Rules of WeChat sub-merchant numbers.
 */
public class WxAappletConstant {

    /** 子商户号长度 */
    public static final Integer SUB_MCH_ID_LENGTH = 10;

    private WxAappletConstant() {
    }
}
