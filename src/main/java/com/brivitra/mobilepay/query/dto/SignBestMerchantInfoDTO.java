/*
 * Holds one merchant's signing application as a Lombok data object: business details, photo names
 * and paths, bank account, licence period, address and industry codes, and a list of audit
 * records. The bank account number may be kept encrypted, and the hand-written getter decrypts it
 * on read depending on the encrypted flag.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates accessors for every field except bankAccountNumber, whose getter is written
 * below; its generated setter stores the value exactly as given.
 */
@Data
public class SignBestMerchantInfoDTO {

    private Long id;
    // 商户ID
    private Long merchantId;
     // 商户名称
    private String merchantName;
//     商户简称
    private String merchantSimpleName;
    // 注册时间
    private Date   foundTime;
    // 商户地址
    private String merchantAddress;
    // 商户详细地址
    private String merchantDetailAddress;
    // 商户加入平台信息
    private String joinedPlatform;
    // 分支机构
    private String branchOffice;
    // 手机区号
    private String areaCode;
    // 邮政编码
    private String postCode;
    // 法人身份证正面照图片
    private String documentPhotoPositive;
    // 法人身份证正面照路径
    private String documentPhotoPositivePath;
    // 法人身份证反面照图片
    private String documentPhotoNegative;
    // 法人身份证反面照路径
    private String documentPhotoNegativePath;
    // 营业执照图片
    private String businessLicensePhoto;
    // 营业执照路径
    private String businessLicensePhotoPath;
    // 特殊行业信息
    private String specialIndustryInfo;
    // 特殊行业信息图片路径
    private String specialIndustryInfoPath;
    // 门头照图片
    private String doorPhoto;
    // 门头照路径
    private String doorPhotoPath;
    // 商内照图片
    private String interiorPhoto;
    // 商内照路径
    private String interiorPhotoPath;
    // 收银台图片
    private String checkstandPhoto;
    // 收银台路径
    private String checkstandPhotoPath;
    // 开户银行
    private String bank;
    // 银行卡号(encrypted 为 1 时加密存储)
    private String  bankAccountNumber;
    // 开户姓名
    private String accountName;
    // 账号
    private String accountNumber;
    // 账户类型
    private Integer accountType;
    // 开户地址
    private String bankAddress;
    // 商户审核的状态
    private Integer status;
    // 商户相关支付信息ID
    private Long mchConfigId;
    // 支付渠道
    private Integer payChannelId;
    // 子商户号
    private String subMerchant;
    // 申请时间
    private Date  createTime;
    // 更新时间
    private Date  updateTime;
    // 其他信息
    private String  otherInfo;
    // 支行联行号
    private String  subBranch;
    // 标识加入的方式
    private Integer signMode;
    // 是否加密
    private int encrypted;
    // 支付业务类型
    private Byte   applicationType;
    // 登录号
    private String loginNo;
    // 营业执照开始执业日期
    private Date operatingPeriodStartTime;
    // 营业执照结束执业日期
    private Date operatingPeriodDeadline;
    // 营业执照期是否为长期
    private Integer operatingPeriodIsLong;
    // 地址省份代码
    private String provinceCode;
    // 地址城市代码
    private String cityCode;
    // mcc码
    private String mccCode;
    // 经营范围
    private String businessScope;
    // 联系人
    private String contactName;
    // 联系人电话
    private String contactPhone;
    // 工商注册号
    private String registrationNumber;
    // 编码全称
    public String merchantAddressFullName;
    /**
     * These full-name fields are public, so callers can read or write them directly as well as
     * through the generated accessors.
     */
    public String branchOfficeFullName;
    public String bankAddressFullName;
    public String bankFullName;
    public String mccFullName;
    // 省份名称
    private String provinceName;
    // 城市名称
    private String cityName;

    /**
     * Not initialised here, so it stays null until a setter or mapper fills it.
     */
    private List<SignBestMerchantAuditDTO> auditMessages;


    /**
     * Returns the decrypted number only when encrypted equals 1, and any other flag value returns
     * the stored string unchanged, so a caller who sets ciphertext must also set encrypted to 1.
     */
    public String getBankAccountNumber() {
        // encrypted is a primitive int, so an unset flag reads as 0 and the stored value is
        // returned as is.
        if(encrypted == 1){
            return RSAUtils.defaultDecrypt(bankAccountNumber);
        }else {
            return bankAccountNumber;
        }
    }

}
