package com.brivitra.domain.constant;

/**
 * Ids of the pay channels (rows of pay_channel).
 */
public class PayChannelConstant {

    /** 微信服务商 */
    public static final Integer WX_ISV = 1;

    /** 翼支付 */
    public static final Integer BEST_PAY = 3;

    /** 银联商务 */
    public static final Integer CHAINUMS = 5;

    /** 拉卡拉聚合 */
    public static final Integer LKL_POLY = 13;

    /** 网商银行 */
    public static final Integer MY_BANK = 14;

    private PayChannelConstant() {
    }
}
