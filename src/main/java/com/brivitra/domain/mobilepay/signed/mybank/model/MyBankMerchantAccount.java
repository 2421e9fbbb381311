package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.Data;

/**
 * 网商进件第二步: 结算账户.
 */
@Data
public class MyBankMerchantAccount {
    /** 是否收预付卡 0=否 1=是 */
    private Byte supportPrepayment;
    /** 结算方式 */
    private SettleMode settleMode;
    /** 他行卡卡号 */
    private String otherBankCardNo;
    /** 账户类型 */
    private String accountType;
    /** 支行所在省 */
    private String branchProvince;
    /** 支行所在市 */
    private String branchCity;
    /** 银行卡证件名称 */
    private String bankCertName;
    /** 支行名称 */
    private String branchName;
    /** 卡号 */
    private String bankCardNo;
    /** 联行号 */
    private String contactLine;
    /** 证件类型 */
    private String certType;
    /** 证件号码 */
    private String certNo;
    /** 户主地址 */
    private String certHolderAddress;
    /** 是否支持分期 0=否 1=是 */
    private Byte supportStage;
}
