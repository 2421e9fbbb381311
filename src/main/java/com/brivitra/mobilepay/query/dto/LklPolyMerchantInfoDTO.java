package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class LklPolyMerchantInfoDTO {
    /**
     * 拉卡拉商户信息表
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 签约状态
     */
    private Byte signStatus;

    /**
     * 签约失败原因
     */
    private String message;

    /**
     * 拉卡拉商户名称--商户注册名称
     */
    private String lakalaMerchantName;

    /**
     * 商户名称(营业执照) 商户的工商营业执照注册名称，如“***贸易有限公司”、或者个体工商户名称。如为其他组织类型类，填登记证书中对应的组织名称
     */
    private String bizName;

    /**
     * 营业执照号码 营业执照号码/事业机构证书编号/登记证书编号/民办非企业证书编号/社会组织证书编号/个体户营业证书。登记证书编号/民办非企业证书编号/社会组织证书编号/个体户营业证书为营业执照副本注册号
     */
    private String businessLicenseNumber;

    /**
     * 省编码
     */
    private String provinceCode;

    /**
     * 市编码
     */
    private String cityCode;

    /**
     * 区编码
     */
    private String countyCode;

    /**
     * 详细地址 填写营业场所详细地址，如果和营业执照地址不一致，营业执照地址”请传入营业执照上的工商注册地址
     */
    private String address;

    /**
     * mcc代码
     */
    private String mccCode;

    /**
     * 门店实际经营内容 营运范围，如“***餐饮服务、***生活超市、***汽车租赁”
     */
    private String bizContent;

    /**
     * 法人或负责人姓名
     */
    private String legalRepresentativeName;

    /**
     * 证件类型
     */
    private Byte certificateType;

    /**
     * 证件号码
     */
    private String certificateNumber;

    /**
     * 证件起始时间
     */
    private Date certificateStart;

    /**
     * 证件结束时间
     */
    private Date certificateEnd;

    /**
     * 证件是否长期有效
     */
    private Integer certificateIsLong;

    /**
     * 联系人手机号
     */
    private String contactMobile;

    /**
     * 开户支行联行号 填写联行号前四位，格式为：xxxx 例如：1021
     */
    private String openningBankNo;

    /**
     * 开户行名称 开户行具体名称 例如：招商银行
     */
    private String openningBankName;

    /**
     * 结算联行号 完整联行号 例如：102100099996
     */
    private String clearingBankNo;

    /**
     * 银行账号
     */
    private String accountNo;

    /**
     * 开户名 银行户名，对公ICP传“/”
     */
    private String accountName;

    /**
     * 账户类型 0:个人帐号 1:对公账号
     */
    private Byte accountKind;

    /**
     * 法人身份证号码
     */
    private String idCard;

    /**
     * 结算周期  T1：T+1; T7：T+7; T30:T+30
     */
    private String settlePeriod;

    /**
     * 借记卡费率
     */
    private BigDecimal debitRate;

    /**
     * 微信费率
     */
    private BigDecimal wechatPayFee;

    /**
     * 支付宝费率(包含花呗、余额宝)
     */
    private BigDecimal alipayWalletFee;

    /**
     * 银联闪付费率
     */
    private BigDecimal unionpayWalletFee;

    /**
     * 身份证正面照 图片类型jpg/png
     */
    private String imgIdCardFront;

    /**
     * 身份证背面照 图片类型jpg/png
     */
    private String imgIdCardBehind;

    /**
     * 护照照片 图片类型jpg/png
     */
    private String imgPassport;

    /**
     * 银行卡 图片类型jpg/png
     */
    private String imgBankCard;

    /**
     * 营业执照 图片类型jpg/png
     */
    private String imgBusinessLicence;

    /**
     * 手持身份证照片 图片类型jpg/png
     */
    private String imgPersonalPhoto;

    /**
     * 门头 图片类型jpg/png
     */
    private String imgLintel;

    /**
     * 店内 图片类型jpg/png
     */
    private String imgStore;

    /**
     * 收银台 图片类型jpg/png
     */
    private String imgCashier;

    /**
     * 协议 图片类型jpg/png
     */
    private String imgAgreement;

    /**
     * 代码对应的具体名称
     */
    private String mccCodeFullName;

    /**
     * 代码对应的具体名称
     */
    private String bizContentFullName;

    /**
     * 代码对应的具体名称
     */
    private String registeredAddressFullName;

    /**
     * 注册地址
     */
    private String registeredAddress;

    /**
     * 商户费率范围 老板通费率最低值-老板通费率最高值
     */
    private String feeRange;

    /**
     * 商户银联闪付费率配置
     */
    private String unionpayWalletFeeConfig;
}
