package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 结算卡信息与费率
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SettleInfo {

    /** 开户行联行号 */
    private String openningBankNo;

    /** 开户行名称 */
    private String openningBankName;

    /** 清算行联行号 */
    private String clearingBankNo;

    /** 银行卡号 */
    private String accountNo;

    /** 开户名 */
    private String accountName;

    /** 账户类型 */
    private Byte accountKind;

    /** 开户人身份证号 */
    private String idCard;

    /** 结算周期 */
    private String settlePeriod;

    /** 微信费率 */
    private BigDecimal wechatPayFee;

    /** 支付宝费率 */
    private BigDecimal alipayWalletFee;

    /** 银联扫码费率 */
    private BigDecimal unionpayWalletFee;
}
