/*
 * Carries one submission of WX signed info as a flat, mutable bag of fields: contact and scene
 * details, business licence and organization code data, certificate holder data, settlement
 * account data, and merchant and manager ids. It has no logic of its own, so any checks on the
 * values happen wherever the command is consumed. Each field is a wrapper or reference type, so an
 * unset value stays null rather than zero or false.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;
import lombok.ToString;

import java.util.Date;

@Data
@ToString
public class SubmitWXSignedInfoCommand {

    /**
     * The id is kept apart from merchantId and managerId further down, and nothing here ties the
     * three together or checks that they agree.
     */
    private Long id;

    /**联系人*/
    private String contact;
    /**手机号码*/
    private String mobilePhone;
    /**邮箱*/
    private String email;
    /**商户简称*/
    private String merchantSimpleName;
    /**经营品类*/
    private String category;
    /**特殊资质*/
    private String specialQualification;
    /**商品描述*/
    private String goodDescription;
    /**服务电话*/
    private String serviceTelephone;
    /**网站URL*/
    private String website;
    /**附加说明*/
    private String others;
    /**经营场景：线下*/
    private Byte offlineScene;
    /**经营场景：微信公众号*/
    private Byte wxPublicNumberScene;
    /**经营场景：网站*/
    private Byte websiteScene;
    /**经营场景：app*/
    private Byte appScene;
    /**商户地址*/
    private String storeAddress;
    /**微信公众号名称*/
    private String wxPublicNumberName;
    /**微信公众号截图*/
    private String publicNumberScreenShot;
    /**是否上架应用商店*/
    private Byte appOnline;
    /**App截图证明*/
    private String appScreenShot;
    /**App下载地址*/
    private String appDownloadAddress;
    /**商户名称*/
    private String merchantName;
    /**注册地址*/
    private String registeredAddress;
    /**注册号*/
    private String registerNumber;
    /**经营范围*/
    private String businessScope;
    /**营业期限开始*/
    private Date businessTerm;
    /**营业期限结束*/
    private Date businessTermEnd;
    /**营业期限是否长期*/
    private Integer businessTermIsLong;
    /**营业执照URL*/
    private String businessLicense;
    /**组织机构代码*/
    private String organizationCode;
    /**组织机构代码有效期开始时间*/
    private Date organizationCodeValidityPeriodBegin;
    /**组织机构代码有效期结束时间*/
    private Date organizationCodeValidityPeriodEnd;
    /**组织机构代码是否长期有效*/
    private Integer organizationCodeValidityPeriodIsLong;
    /**组织机构代码证正本扫描件URL*/
    private String organizationCodeScanningPart;
    /**证件持有人类型*/
    private String typeOfCertificateHolder;
    /**证件持有人姓名*/
    private String nameOfCertificateHolder;
    /**证件类型*/
    private String typeOfCertificate;
    /**证件正面*/
    private String photocopyOfCertificate;
    /**证件反面*/
    private String photocopyOfCertificateBack;
    /**证件副本*/
    private String photocopy;
    /**证件有效期开始*/
    private Date certificateValidityPeriodBegin;
    /**证件有效期结束*/
    private Date certificateValidityPeriodEnd;
    /**证件有效期是否长期*/
    private Integer certificateValidityPeriodIsLong;
    /**证件号码*/
    private String certificateNumber;
    /**账户类别*/
    private String accountType;
    /**账户名称*/
    private String accountName;
    /**银行账户*/
    private String accountBank;
    /**开户账行所在城市*/
    private String cityOfAccountBank;
    /**开户支行名称*/
    private String accountBankBranch;
    /**账户账号*/
    private String accountNumber;
    /**商户Id*/
    private Long merchantId;
    /**验证标志*/
    private Integer validateFlag;
    /**客户经理Id*/
    private Long managerId;
}
