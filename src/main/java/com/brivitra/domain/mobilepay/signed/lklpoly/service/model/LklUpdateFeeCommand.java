/*
 * Carries a merchant's fee change for Lakala; the service finds the record by merchantId and
 * copies these properties by name into the update-fee request.
 */
package com.brivitra.domain.mobilepay.signed.lklpoly.service.model;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 补传费率申请
 */
@Data
public class LklUpdateFeeCommand {

    private Long id;

    /** 商户编号 */
    private Long merchantId;

    /** 微信支付手续费 */
    private BigDecimal wechatPayFee;

    /** 支付宝手续费 */
    private BigDecimal alipayWalletFee;

    /** 银联钱包手续费 */
    private BigDecimal unionpayWalletFee;

    /** 商务协议或银行流水 */
    private String imgAgreement;
}
