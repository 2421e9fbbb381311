package com.brivitra.domain.mobilepay.signed.pufa.service.model;

import lombok.Data;

/**
 * 新增浦发银行签约信息; photos come by upload.
 */
@Data
public class CreatePufaBankCommand {

    /** 主键, set on save */
    private Long id;

    private Long merchantId;

    /** 签约类型 7间连 9直连 */
    private Integer signType;

    /** 商户名称 */
    private String name;

    /** 商户简称 */
    private String merchantShortName;

    /** 行业代码 */
    private Integer industrId;

    /** 营业执照所在省, 市, 区县 (区域编码) 与详细地址 */
    private String province;
    private String city;
    private String county;
    private String address;

    /** 联系人手机号, 邮箱 */
    private String tel;
    private String email;

    /** 法人, 客服电话, 负责人, 负责人手机号, 法人身份证号 */
    private String legalPerson;
    private String customerPhone;
    private String principal;
    private String principalMobile;
    private String idCode;

    /** 营业执照注册号 */
    private String businessLicense;

    /** 费率类型, 是否已开通聚合码渠道, 通道授权, 是否有微信公众号 */
    private String feeType;
    private Integer mchDealType;
    private Integer chPayAuth;
    private Byte isHaveWxPublic;

    /** 商户联系信息是否加密 1是 */
    private int encrypted;

    /** 开户账号, 开户银行ID, 开户名称, 账户类型, 联行号, 支行名称 */
    private String accountCode;
    private Integer bankId;
    private String accountName;
    private Integer accountType;
    private String contactLine;
    private String bankName;

    /** 开户支行所在省, 市, 区县与详细地址 */
    private String accountProvince;
    private String accountCity;
    private String accountCounty;
    private String accountAddress;

    /** 开户人证件类型, 证件号, 预留手机号 */
    private Integer idCardType;
    private String idCard;
    private String accountTel;

    /** 结算账户信息是否加密 1是 */
    private int accountEncrypted;
}
