/*
 * Holds the signing data for a direct bank connection: merchant onboarding details, document photo
 * references, status, and the settlement account. Lombok's @Data generates the accessors. Seven
 * getters are written by hand so that sensitive values are decrypted through
 * RSAUtils.defaultDecrypt when reading. Two int flags decide this: encrypted covers the merchant
 * contact and ID fields, and accountEncrypted covers the settlement account number, phone and ID
 * card. The generated setters store values as given, so each flag must match whether its fields
 * currently hold ciphertext.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.Data;

/**
 * @Description: 浦发银行直连签约信息
 */
@Data
public class SignPufaBankDirectInfoDTO {

    //进件信息
    /**
     * 商铺简称
     */
    private String merchantShortName;
    /**
     * 商户所在的行业ID
     */
    private Integer industrId;
    /**
     * 省份
     */
    private String province;
    /**
     * 街道
     */
    private String address;
    /**
     * 城市
     */
    private String city;
    /**
     * 省份名字
     */
    private String provinceName;
    /**
     * 城市名字
     */
    private String cityName;
    /**
     * 区县
     */
    private String county;
    /**
     * 商户电话
     */
    private String tel;
    /**
     * 电子邮箱
     */
    private String email;
    /**
     * 法人
     */
    private String legalPerson;
    /**
     * 客服电话
     */
    private String customerPhone;
    /**
     * 负责人
     */
    private String principal;
    /**
     * 负责人手机
     */
    private String principalMobile;
    /**
     * 负责人证件号码
     */
    private String idCode;

    //商户证件照
    /**
     * 身份证照片地址
     */
    private String indentityPhotoUrl;
    /**
     * 身份证照片OSS
     */
    private String indentityPhotoOss;
    /**
     * 身份证照片
     */
    private String indentityPhoto;
    /**
     * 营业执照照片地址
     */
    private String licensePhotoUrl;
    /**
     * 营业执照照片OSS
     */
    private String licensePhotoOss;
    /**
     * 营业执照照片
     */
    private String licensePhoto;
    /**
     * 协议照片地址
     */
    private String protocolPhotoUrl;
    /**
     * 协议照片OSS
     */
    private String protocolPhotoOss;
    /**
     * 协议照片
     */
    private String protocolPhoto;
    /**
     * 组织机构照片地址
     */
    private String orgPhotoUrl;
    /**
     * 组织机构照片OSS
     */
    private String orgPhotoOss;
    /**
     * 组织机构照片
     */
    private String orgPhoto;

    /**
     * This is a nullable Byte with no code meanings defined in this class, so null is a possible
     * value.
     */
    private Byte status;
    /**
     * 营业执照
     */
    private String businessLicense;
    /**
     * 商户ID
     */
    private String mchId;
    /**
     * 商户名
     */
    private String name;
    /**
     * 费率类型
     */
    private String feeType;
    /**
     * 交易类型
     */
    private Integer mchDealType;
    /**
     * 支付通道
     */
    private Integer chPayAuth;
    /**
     * 备注
     */
    private String remark;
    /**
     * 是否有微信公众号
     */
    private Byte isHaveWxPublic;
    /**
     * 结算人银行账号
     */
    private String accountCode;
    /**
     * 银行ID
     */
    private Integer bankId;
    /**
     * 账户姓名
     */
    private String accountName;
    /**
     * 账户类型
     */
    private Integer accountType;
    /**
     * 联行号
     */
    private String contactLine;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 结算账户省份
     */
    private String accountProvince;
    /**
     * 结算账户城市
     */
    private String accountCity;
    /**
     * 结算账户地区
     */
    private String accountCounty;
    /**
     * 结算账户省份名字
     */
    private String accountProvinceName;
    /**
     * 结算账户城市名字
     */
    private String accountCityName;
    /**
     * 结算账户街道
     */
    private String accountAddress;
    /**
     * 身份类型
     */
    private Integer idCardType;
    /**
     * 身份证号码
     */
    private String idCard;
    /**
     * 手机号码
     */
    private String accountTel;
    /**
     * 进件失败信息
     */
    private String errMsg;
    /**
     * 商户敏感数据是否加密（1=加密）
     */
    private int encrypted;
    /**
     * 结算账户敏感数据是否加密（1=加密）
     */
    private int accountEncrypted;

    /**
     * Only accountEncrypted exactly equal to 1 triggers decryption. The default 0, or any other
     * value such as 2, returns the stored string unchanged. The field itself keeps the ciphertext,
     * so every call decrypts again and nothing is cached.
     */
    public String getAccountCode() {
        if(accountEncrypted == 1){
            return RSAUtils.defaultDecrypt(this.accountCode);
        }
        return this.accountCode;
    }

    /**
     * This uses the same accountEncrypted flag as getAccountCode, so settlement fields are always
     * either all decrypted or all returned raw.
     */
    public String getAccountTel() {
        if(accountEncrypted == 1){
            return RSAUtils.defaultDecrypt(this.accountTel);
        }
        return this.accountTel;
    }

    /**
     * The settlement ID card follows accountEncrypted, not encrypted. In contrast, the merchant's
     * idCode below follows encrypted.
     */
    public String getIdCard() {
        if(accountEncrypted == 1){
            return RSAUtils.defaultDecrypt(this.idCard);
        }
        return this.idCard;
    }

    /**
     * Merchant fields follow encrypted independently of the account flag. For example, encrypted =
     * 1 with accountEncrypted = 0 decrypts tel but returns accountTel raw.
     */
    public String getTel() {
        if(encrypted == 1){
            return RSAUtils.defaultDecrypt(this.tel);
        }
        return this.tel;
    }

    /**
     * This is decrypted under the same merchant flag as tel.
     */
    public String getCustomerPhone() {
        if(encrypted == 1){
            return RSAUtils.defaultDecrypt(this.customerPhone);
        }
        return this.customerPhone;
    }

    /**
     * This follows the merchant flag, like tel and customerPhone.
     */
    public String getPrincipalMobile() {
        if(encrypted == 1){
            return RSAUtils.defaultDecrypt(this.principalMobile);
        }
        return this.principalMobile;
    }

    /**
     * The principal's ID number is decrypted under encrypted, separately from the settlement
     * idCard.
     */
    public String getIdCode() {
        if(encrypted == 1){
            return RSAUtils.defaultDecrypt(this.idCode);
        }
        return this.idCode;
    }
}
