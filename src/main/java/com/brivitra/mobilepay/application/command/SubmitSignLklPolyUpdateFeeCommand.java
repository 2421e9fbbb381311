/*
 * Carries a merchant's supplementary fee request as a Command: wallet fees as BigDecimal and a
 * string naming the agreement or bank-statement image.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

import java.math.BigDecimal;

/**
 *  补传费率申请 Command
 */
@Data
public class SubmitSignLklPolyUpdateFeeCommand implements Command {

    /**
     * Stays null until set, like every boxed field here.
     */
    private Long id;

    /**
     * 商户编号
     */
    private Long merchantId;

    /**
     * 微信支付手续费
     */
    private BigDecimal wechatPayFee;

    /**
     * 支付宝手续费
     */
    private BigDecimal alipayWalletFee;

    /**
     * 银联钱包手续费
     */
    private BigDecimal unionpayWalletFee;

    /**
     * 商务协议或则银行流水
     */
    private String imgAgreement;
}
