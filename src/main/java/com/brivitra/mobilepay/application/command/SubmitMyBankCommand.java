/*
 * Carries one submission of merchant onboarding data as a plain mutable holder that implements the
 * Command type and has no logic of its own. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over every field, so two commands holding equal values compare equal.
 * Because isLastStep is a primitive boolean with an is prefix, Lombok exposes it as isLastStep()
 * and setLastStep(), and it defaults to false, while boxed fields such as validateFlag default to
 * null. Codes, fees and flags arrive as strings or bytes, and nothing here checks them.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

/**
 * 保存进件数据
 */
@Data
public class SubmitMyBankCommand implements Command{


    /**
     * Boxed Long, so it stays null until set; like every field, Lombok includes it in equals and
     * hashCode, so changing it changes the command's hash.
     */
    private Long id;

    /**
     * Also nullable; this class neither requires it nor ties it to id, so any such check falls to
     * whatever code handles the command.
     */
    private Long merchantId;

    //验证标识
    private Integer validateFlag;
    //最后一条验证信息
    private boolean isLastStep;


    /**
     * 商户类型
     */
    private String merchantType;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户简称
     */
    private String alias;

    /**
     * 交易类型
     */
    private String dealType;

    /**
     * 经营类目
     */
    private String mcc;

    /**
     * 客服姓名
     */
    private String contactName;

    /**
     *
     * 客服电话
     */
    private String contactMobile;

    /**
     * 商户所在地省份
     */
    private String province;

    /**
     * 商户所在地城市
     */
    private String city;

    /**
     * 商户所在地区县
     */
    private String district;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 商户服务电话
     */
    private String servicePhoneNo;

    /**
     * 接受邮箱
     */
    private String email;

    /**
     * 营业执照编号
     */
    private String bussAuthNum;

    /**
     * 组织机构代码
     */
    private String certOrgCode;

    /**
     * 证件类型
     */
    private String principalCertType;

    /**
     * 证件号
     */
    private String principalCertNo;

    /**
     * 法人名字或者经营人姓名
     */
    private String principalPerson;

    /**
     * 法人姓名
     */
    private String legalPerson;

    /**
     * 法人手机
     */
    private String principalMobile;

    /**
     * 合伙人类型
     */
    private String partnerType;

    /**
     * 商户公众号
     */
    private String appId;

    /**
     * 商户订阅号
     */
    private String subscribeAppId;

    /**
     * 上传文件夹路径,不能带有路径删除符如 "/"
     */
    private String path;

    /**
     * 微信商户号
     */
    private String subscribeMerchId;

    /**
     * 支持先享后付 0-不支持  1-支持
     */
    private Byte supportPrepayment;

    /**
     * 结算模式 1-普通 2-支付宝T1 3-微信T1
     */
    private String settleMode;

    /**
     * 支付宝T+1费率
     */
    private String aliT1Fee;

    /**
     * 微信T+1费率
     */
    private String wxT1Fee;

    /**
     * 开户银行账号
     */
    private String otherBankCardNo;

    /**
     * Kept as a free-form string: unlike its neighbours it has no note of allowed values, and the
     * class sets no limit on what it holds.
     */
    private String accountType;

    /**
     * 开户行所在省份
     */
    private String branchProvince;

    /**
     * 开户行所在城市
     */
    private String branchCity;

    /**
     * 开户人名
     */
    private String bankCertName;


    /**
     * 开户支行名称
     */
    private String branchName;

    /**
     * 银行卡号
     */
    private String bankCardNo;

    /**
     * 开户支行联行号(必须18位),敞口商户必填
     */
    private String contactLine;

    /**
     * 支持花呗分期 1-支持
     */
    private Byte supportStage;

    /**
     * 企业法人身份证正面id
     */
    private String certPhotoA;

    /**
     * 企业法人身份证反面id
     */
    private String certPhotoB;

    /**
     * 营业执照id
     */
    private String licensePhoto;

    /**
     * 门头照片id
     */
    private String prgPhoto;

    /**
     * 行业证明id
     */
    private String industryLicensePhoto;

    /**
     * 收银区域或收银设备照片id
     */
    private String shopPhoto;

    /**
     * 其他调整（如：餐饮服务许可证、卫生许可证、税务登记证等）不超过6张，以压缩包形式提供
     */
    private String  otherPhoto;





}
