/*
 * A Lombok data holder pairing an id with a rate kept as a String.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

/**
 * 更新商户对应的浦发银行的支付费率指令类
 **/
@Data
public class PufaMerchantPayTypeCommand {

    private Long id;

    private String billRate;
}
