/*
 * Holds one merchant's WeChat Pay onboarding record: contact, licence, certificate, bank-account,
 * business-scene and review-status fields. Lombok's @Data supplies the accessors for every field
 * except two. getMobilePhone and getAccountNumber are written by hand. They read the single
 * encrypted flag and, when it is 1, pass the stored string through RSAUtils.defaultDecrypt before
 * returning it. The object does no encryption itself. Whatever is set into mobilePhone and
 * accountNumber is kept as given, and the flag must be set to match.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.Data;

import java.util.Date;

/**
 * Because getMobilePhone and getAccountNumber already exist, Lombok does not generate those two
 * getters, but it still generates their setters, which store the value unchanged. By default the
 * generated toString, equals and hashCode read a field through its getter when one exists, so they
 * see the decrypted phone and account number whenever encrypted is 1.
 */
@Data
public class WXPayMerchantInfoDTO {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 商家联系人
     */
    private String contact;

    /**
     * 联系人手机号
     */
    private String mobilePhone;
    /**
     * 电子邮箱
     */
    private String email;
    /**
     * 商家简称
     */
    private String merchantSimpleName;
    /**
     * 商户号类别
     */
    private String category;
    /**
     * 商家客服电话
     */
    private String serviceTelephone;
    /**
     * 商家网站
     */
    private String website;
    /**
     * 商户全称
     */
    private String merchantName;
    /**
     * 注册地址
     */
    private String registeredAddress;

    /**
     * 注册号
     */
    private String registerNumber;

    /**
     * 营业范围
     */
    private String businessScope;

    /**
     * 营业期限开始时间
     */
    private Date businessTerm;
    /**
     * 营业期限结束时间
     */
    private Date businessTermEnd;

    /**
     * 营业执照扫描件
     */
    private String businessLicense;
    /**
     * 组织机构代码
     */
    private String organizationCode;
    /**
     * 组织机构代码证有效期开始时间
     */
    private Date organizationCodeValidityPeriodBegin;
    /**
     * 组织机构代码证有效期结束时间
     */
    private Date organizationCodeValidityPeriodEnd;

    /**
     * 组织机构代码证扫描件
     */
    private String organizationCodeScanningPart;

    /**
     * 证件持有人类型：法人、授权经办人
     */
    private String typeOfCertificateHolder;
    /**
     * 证件持有人姓名
     */
    private String nameOfCertificateHolder;
    /**
     * 证件类型：身份证、其它证件
     */
    private String typeOfCertificate;
    /**
     * 证件复印件正面
     */
    private String photocopyOfCertificate;
    /**
     * 证件复印件反面
     */
    private String photocopyOfCertificateBack;

    /**
     * 证件有效期开始时间
     */
    private Date certificateValidityPeriodBegin;

    /**
     * 证件有效期结束时间
     */
    private Date certificateValidityPeriodEnd;

    /**
     * 证件号
     */
    private String certificateNumber;

    /**
     *  账户类型：对公账户、对私账户
     * ACCOUNT_TYPE_PRIVATE:"对私"
     * ACCOUNT_TYPE_PUBLIC:"对公"
     */
    private String accountType;

    /**
     * 开户名称
     */
    private String accountName;

    /**
     * 开户银行
     */
    private String accountBank;

    /**
     * 开户银行省市
     */
    private String cityOfAccountBank;

    /**
     * 开户银行支行
     */
    private String accountBankBranch;

    /**
     * 银行账号
     */
    private String accountNumber;

    /**
     * 商户主键id
     */
    private Long merchantId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 创建人
     */
    private Long creator;
    /**
     * 数据审核状态
     */
    private Integer dataAuditStatus;
    /**
     * 账号验证状态
     */
    private Integer accountVerificationStatus;
    /**
     * 协议签署状态
     */
    private Integer agreementSignedStatus;
    /**
     * 状态
     */
    private Byte status;

    /**
     * 退款申请号
     */
    private String refundApply;

    /**
     * 证件复印件照片
     */
    private String photocopy;

    /**
     * 场地使用情况：使用场地
     */
    private String usePlanning;

    /**
     * 场地使用情况：使用情况证明材料-租赁合同
     */
    private String projectPlanning;

    /**
     * 场地使用情况：使用情况证明材料-租赁合同或事业单位法人证书
     */
    private String beginConstract;

    /**
     * 场地使用情况：使用情况证明材料-使用证
     */
    private String useLand;

    /**
     * 场地使用情况：使用情况证明材料-租赁合同
     */
    private String houseSaling;

    /**
     * 营业执照或事业单位法人证书
     */
    private String organisationCodeCertificate;
    /**
     * 营业执照或法人代码证
     */
    private String corporateRegistrationCertificate;

    /**
     * 营业期限是否为长期
     * 0否
     * 1是
     */
    private Integer businessTermIsLong;
    /**
     * 组织机构代码证有效期是否为长期
     * 0否
     * 1是
     */
    private  Integer organizationCodeValidityPeriodIsLong;
    /**
     * 证件有效期是否为长期
     * 0否
     * 1是
     */
    private Integer certificateValidityPeriodIsLong;

    /**
     * 渠道服务商ID
     */
    private Long wxIsvId;
    /**
     * 微信支付绑定配置
     * 0：未开通，1：已开通
     */
    private Byte wxAppidConf;

    /**
     * 入驻日期
     */
    private Date signTime;
    /**
     * 普通商户入驻平台 支付渠道ID
     */
    private Integer payChannelId;

    /**
     * 微信与商户认证状态
     * 0、未认证
     * 1、已认证
     */
    private Byte verifyStatus;

    /**
     * 免充值设备优惠券服务，该服务仅适用于线下预约点餐场景，其他场景请将状态置为 false，否则会对资金安全造成影响。
     * 0、不开通
     * 1、开通
     */
    private Byte freeChargeCoupon;

    /**
     * 特殊资质
     */
    private String specialQualification;

    /**
     * 销售产品的详细描述
     */
    private String goodDescription;

    /**
     * 销售产品的其他补充说明
     */
    private String others;

    /**
     * 经营类目序列化
     */
    private String categoryFullName;

    /**
     * 行业资质类型列表
     */
    private WXCategoryDetailDTO categoryDetail;
    /**
     * 开户银行联行号
     */
    private String accountBankFullName;
    /**
     * 开户银行省市联行号
     */
    private String cityOfAccountBankFullName;
    /**
     * 敏感信息是否加密
     * 0否
     * 1是
     */
    private int encrypted;

    /**
     * 线下场所：(实体店收银员扫用户微信消费码)
     */
    private Byte offlineScene;
    /**
     * 微信公众号：(用户在微信的公众号里面消费)
     */
    private Byte wxPublicNumberScene;
    /**
     * 网站场景：(用户在网站上消费)
     */
    private Byte websiteScene;
    /**
     * APP场景：(app里面消费)
     */
    private Byte appScene;
    /**
     * 线下场所经营地址
     */
    private String storeAddress;
    /**
     * 微信公众号名称
     */
    private String wxPublicNumberName;
    /**
     * 微信公众号截图
     */
    private String publicNumberScreenShot;
    /**
     * app是否已上线
     * 0：未上线
     * 1：已上线
     */
    private Byte appOnline;
    /**
     * app截图
     */
    private String appScreenShot;
    /**
     * app下载地址
     */
    private String appDownloadAddress;

    /**
     * Returns the phone number in readable form. With encrypted equal to 1 the stored value is
     * treated as ciphertext and decrypted on every call; the result is not cached. With any other
     * value the stored string comes back as is.
     */
    public String getMobilePhone() {
        // encrypted is a primitive int, so a freshly built object has 0 and returns the raw field.
        // Only the exact value 1 selects decryption; for example, 2 behaves like 0. Setting the
        // flag to 1 while the field holds plain text would send plain text into decryption.
        if (this.encrypted == 1) {
            // Whatever defaultDecrypt returns, including any exception it throws, is passed
            // straight to the caller.
            return RSAUtils.defaultDecrypt(mobilePhone);
        } else {
            // The unencrypted path returns the field reference unchanged, including null.
            return mobilePhone;
        }
    }

    /**
     * Applies the same rule as getMobilePhone to the bank account number. Both getters read one
     * shared flag, so the phone and account fields must be stored in the same form: either both
     * encrypted or both plain.
     */
    public String getAccountNumber() {
        if (this.encrypted == 1) {
            // The decryption key choice is left to defaultDecrypt. This getter has no way to
            // select a different key per record.
            return RSAUtils.defaultDecrypt(accountNumber);
        } else {
            // With encrypted not equal to 1, the stored account number is returned exactly as it
            // was set.
            return accountNumber;
        }
    }
}
