package com.brivitra.domain.mobilepay.signed.lbf.model;

import lombok.Data;

/**
 * 商户结算账户信息
 */
@Data
public class AccountInfo {

    /** 开户银行 */
    private String accountBank;

    /** 开户人姓名 */
    private String accountName;

    /** 账号 */
    private String accountNumber;

    /** 支付行号 */
    private String accountBankNumber;
}
