package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

@Data
public class SubmitMyBankSecondStepCommand implements Command {

    /**
     * Identifies the record this step updates; merchantId scopes it to a merchant.
     */
    private Long id;

    private Long merchantId;

    /**
     * 是否收预付卡 0=否 1=是
     */
    private Byte supportPrepayment;
    
    /**
     * 结算方式 D0=D0 T1=T1
     */
    private String settleMode;

    /**
     * 支付宝T+1费率（结算方式为T1时，必填）
     */
    private String aliT1Fee;

    /**
     * 微信T+1费率（结算方式为T1时，必填）
     */
    private String wxT1Fee;

    /**
     * 他行卡卡号（账户类型为对私时，必填）
     */
    private String otherBankCardNo;

    /**
     * 账户类型 对公=7 对私=8
     */
    private String accountType;

    /**
     * 支行所在省 （6位代码）
     */
    private String branchProvince;

    /**
     * 支行所在市 （6位代码）
     */
    private String branchCity;

    /**
     * 银行卡证件名称
     */
    private String bankCertName;

    /**
     * 支行名称
     */
    private String branchName;

    /**
     * 卡号
     */
    private String bankCardNo;

    /**
     * 联行号（联网时必填，是取现的关键字，填写错误会造成付款失败）
     */
    private String contactLine;

    /**
     * 证件类型 身：身份证  港：港澳证  台：台胞证  外：外国护照 公：公司注册号码
     */
    private String certType;

    /**
     * 证件号码
     */
    private String certNo;

    /**
     * 户主地址
     */
    private String certHolderAddress;

    /**
     * 是否支持分期 0=否 1=是
     */
    private Byte supportStage;

}
