package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.Data;

/**
 * 网商进件第一步: 商户信息.
 */
@Data
public class MyBankMerchantInfo {
    /** 商户类型 */
    private MerchantType merchantType;
    /** 商户名称 */
    private String merchantName;
    /** 简称 */
    private String alias;
    /** 经营类型 */
    private DealType dealType;
    /** MCC码 */
    private String mcc;
    /** 联系人姓名 */
    private String contactName;
    /** 联系人手机号 */
    private String contactMobile;
    /** 联系人微信号 */
    private String contactWechatNumber;
    /** 省 */
    private String province;
    /** 市 */
    private String city;
    /** 区/县 */
    private String district;
    /** 经营地址 */
    private String address;
    /** 固定电话 */
    private String servicePhoneNo;
    /** 电子邮箱 */
    private String email;
    /** 其他信息 */
    private String otherInfo;
    /** 工商注册号 */
    private String bussAuthNum;
    /** 统一社会信用代码 */
    private String certOrgCode;
    /** 负责人信息 */
    private PrincipalDetail principalDetail;
    /** 合作伙伴类型 */
    private String partnerType;
    /** 微信支付公众号appid */
    private String appId;
    /** 商家微信公众平台appId */
    private String subscribeAppId;
    /** 商家微信公众平台授权目录 */
    private String path;
    /** 商家微信公众平台号 */
    private String subscribeMerchId;
    /** 支持交易类型列表 */
    private String tradeTypeList;
    /** 支持支付渠道列表 */
    private String payChannelList;
}
