package com.brivitra.mobilepay.application.command;

import lombok.Data;

import java.util.Date;

/**
 * 提交商户签约信息请求
 */
@Data
public class SubmitSignBestMerchantInfoCommand {

    /**
     * 主键id
     */
    private Long id;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 商户入驻方类型
     */
    private Integer merchantType;

    /**
     * 1、基本信息
     */
    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户简称
     */
    private String merchantSimpleName;

    /**
     * 商户所属综合商圈
     */
    private String integratedBusinessDistrict;

    /**
     * 所在城市
     */
    private String merchantAddress;

    /**
     * 商户详细地址
     */
    private String merchantDetailAddress;

    /**
     * 分公司
     */
    private String branchOffice;

    /**
     * 邮政地区编码
     */
    private String areaCode;

    /**
     * 商户介绍
     */
    private String merchantIntroduction;

    /**
     * 创办时间
     */
    private Date foundTime;

    /**
     * 参加运营平台
     */
    private String joinedPlatform;

    /**
     * 运营机构
     */
    private String operatingOrganization;

    /**
     * 是否为连锁商户
     */
    private Integer chainMerchantSwitch;

    /**
     * 上属商户（连锁/集团）
     */
    private String superiorMerchant;

    /**
     * 直营
     */
    private Integer directManagement;

    /**
     * 直通车管理（规则）
     */
    private String straightPipe;

    /**
     * 发展运营机构（区域经营机构）
     */
    private String developmentOrganization;

    /**
     * 发展通道（渠道部）
     */
    private String developmentChannel;

    /**
     * 发展人
     */
    private String developers;

    /**
     * 手机号码（开发人手机号）
     */
    private String developerPhone;

    /**
     * 2、联系人信息
     */
    /**
     * 邮政编码
     */
    private String postCode;

    /**
     * 商家负责人
     */
    private String principal;

    /**
     * 职务
     */
    private String position;

    /**
     * 通知座机
     */
    private String notificationTelephone;

    /**
     * 法人或负责人姓名
     */
    private String legalPerson;

    /**
     * 法人或负责人EMAI
     */
    private String legalPersonEmai;

    /**
     * 手机号
     */
    private String cellphoneNumber;

    /**
     * 证件类型
     */
    private Integer certificateType;

    /**
     * 法人或负责人证件号码
     */
    private String documentNumber;

    /**
     * 证件照正面照片
     */
    private String documentPhotoPositive;

    /**
     * 证件照反面照片
     */
    private String documentPhotoNegative;

    /**
     * 3、工商信息
     */
    /**
     * 营业执照号码
     */
    private String businessIcenseNumber;

    /**
     * 营业执照照片
     */
    private String businessLicensePhoto;

    /**
     * 营业期限(开始时间)
     */
    private Date operatingPeriodStartTime;

    /**
     * 营业期限（截止时间）
     */
    private Date operatingPeriodDeadline;

    /**
     * 是否长期
     */
    private Integer operatingPeriodIsLong;

    /**
     * 组织机构代码证号码
     */
    private String organizationCode;

    /**
     * 组织机构代码证照片
     */
    private String organizationalCodeCard;

    /**
     * ICP经营许可证（ICP商户必填）
     */
    private String icpBusinessLicense;

    /**
     * 税务登记证照片
     */
    private String taxRegistrationCertificate;

    /**
     * 其他
     */
    private String others;

    /**
     * 4、行业信息（特殊）
     */
    private String specialIndustryInfo;

    /**
     * 门头照
     */
    private String doorPhoto;

    /**
     * 店内照
     */
    private String interiorPhoto;

    /**
     * 收银台照
     */
    private String checkstandPhoto;

    /**
     * 商户号
     */
    private String businessNumber;

    /**
     * 5、结算信息
     */
    /**
     * 开户行
     */
    private String bank;

    /**
     * 开户行总行代码
     */
    private String bankAccountNumber;

    /**
     * 开户行账号
     */
    private String accountNumber;

    /**
     * 开户名称
     */
    private String accountName;

    /**
     * 开户类型
     */
    private Integer accountType;

    /**
     * 开户行所在地股分公司区域地址
     */
    private String bankAddress;

    /**
     * 开户行所在支行详细名称
     */
    private String bankDetailedAddressAndName;

    /**
     * 上传开户许可证
     */
    private String openingPermit;

    /**
     * 6、商户归档
     */
    /**
     * 结算周期
     */
    private Integer settlementCycle;

    /**
     * 合同期限
     */
    private Integer contractPeriod;

    /**
     * 合同开始时间
     */
    private Date contractStartTime;

    /**
     * 合同截止时间
     */
    private Date contractDeadline;

    /**
     * 其他信息
     */
    private String otherInfo;

    /**
     * 所属支行名称
     */
    private String subBranch;

    /**
     * 上线检查
     */
    private Integer validateFlag;
}
