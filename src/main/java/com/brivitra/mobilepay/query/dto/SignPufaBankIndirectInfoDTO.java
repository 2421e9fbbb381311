package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds accessors, equals and toString; the hand-written getters below replace the
 * generated ones, and equals and toString read through them, so they see the decrypted values.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SignPufaBankIndirectInfoDTO {
    /**
     * 商户简称
     */
    private String merchantShortName;

    /**
     * 对应的调用行业代码
     */
    private Integer industrId;

    /**
     * 营业执照营业所在省
     */
    private String province;

    /**
     * 营业执照 商户营业详细地址
     */
    private String address;

    /**
     *  营业执照营业所在市
     */
    private String city;

    /**
     * 营业执照省中文名称
     */
    private String provinceName;

    /**
     * 营业执照市中文名称
     */
    private String cityName;

    /**
     * 营业执照营业所在区县
     */
    private String county;

    /**
     * 营业执照提交联系人手机号
     */
    private String tel;

    /**
     * 联系人邮箱
     */
    private String email;

    /**
     * 商户法人
     */
    private String legalPerson;

    /**
     * 商户客服电话
     */
    private String customerPhone;

    /**
     *  商户负责人
     */
    private String principal;

    /**
     * 商户负责人手机号码
     */
    private String principalMobile;

    /**
     *  商户法人身份证号
     */
    private String idCode;

    /**
     * 法人证件正面照url
     */
    private String indentityPhotoUrl;

    /**
     * 法人证件正面照阿里云oss
     */
    private String indentityPhotoOss;

    /**
     * 法人证件正面照 base64
     */
    private String indentityPhoto;

    /**
     * 营业执照照片url
     */
    private String licensePhotoUrl;

    /**
     * 营业执照照片阿里云ossurl
     */
    private String licensePhotoOss;

    /**
     * 营业执照照片 base64
     */
    private String licensePhoto;

    /**
     * 协议照url
     */
    private String protocolPhotoUrl;

    /**
     * 协议照阿里云ossurl
     */
    private String protocolPhotoOss;

    /**
     * 协议照  base64
     */
    private String protocolPhoto;

    /**
     * 组织机构代码证url
     */
    private String orgPhotoUrl;

    /**
     * 组织机构代码证阿里云ossurl
     */
    private String orgPhotoOss;

    /**
     * 组织机构代码证  base64
     */
    private String orgPhoto;

    /**
     * 提交状态 0待提交 1通过  2待审核 3驳回 4其他
     */
    private Byte status;

    /**
     * 商户营业执照注册号
     */
    private String businessLicense;

    /**
     * 浦发平台商户号
     */
    private String mchId;

    /**
     * 商户名称
     */
    private String name;

    /**
     * 费率类型  0:正常费率
     */
    private String feeType;

    /**
     * 是否已开通聚合码渠道 0否 1是
     */
    private Integer mchDealType;

    /**
     * 通道授权(最新进件授权情况)
     */
    private Integer chPayAuth;

    /**
     * 审核备注
     */
    private String remark;

    /**
     * 是否有微信公众号 1是0否
     */
    private Byte isHaveWxPublic;


    /**
     * 开户账号 可能加密
     */
    private String accountCode;

    /**
     * 所属银行(开户银行ID)
     */
    private Integer bankId;

    /**
     * 开户名称
     */
    private String accountName;

    /**
     * 账户类型
     */
    private Integer accountType;

    /**
     * 开户支行联行号
     */
    private String contactLine;

    /**
     * 开户支行名称
     */
    private String bankName;

    /**
     * 开户支行所在省
     */
    private String accountProvince;

    /**
     * 开户支行所在市
     */
    private String accountCity;

    /**
     * 开户支行所在区县
     */
    private String accountCounty;

    /**
     * 开户支行所在省中文名称
     */
    private String accountProvinceName;

    /**
     * 开户支行所在市中文名称
     */
    private String accountCityName;

    /**
     * 开户支行详细地址
     */
    private String accountAddress;

    /**
     * 开户人证件类型
     */
    private Integer idCardType;

    /**
     * 开户人证件号 可能加密
     */
    private String idCard;

    /**
     * 预留手机号 可能加密
     */
    private String accountTel;


    /**
     * 错误信息
     */
    private String errMsg;

    /**
     * 结算账户信息是否加密 1是
     */
    private int accountEncrypted;

    /**
     * 商户联系信息是否加密 1是
     */
    private int encrypted;


    /**
     * Settlement-account fields (account code, ID card, reserved phone) follow accountEncrypted;
     * contact fields (tel, customer phone, principal mobile, ID code) follow encrypted. Keep each
     * field under its own flag when adding more.
     */
    public String getAccountCode() {
        /**
         * 是否加密
         */
        if (accountEncrypted == 1) {
            // Only the value 1 triggers decryption; 0 or any other value returns the stored string
            // unchanged, so a plaintext field must never be saved with the flag set to 1.
            return RSAUtils.defaultDecrypt(accountCode);
        }
        return accountCode;
    }

    /**
     * The setter stores what it is given, so a value read through this getter and written back
     * stores plaintext while accountEncrypted may still be 1; the next read would then try to
     * decrypt plaintext.
     */
    public String getIdCard() {
        if (accountEncrypted == 1) {
            return RSAUtils.defaultDecrypt(idCard);
        }
        return idCard;
    }

    public String getAccountTel() {
        if (accountEncrypted == 1) {
            return RSAUtils.defaultDecrypt(accountTel);

        }
        return accountTel;
    }

    /**
     * tel is gated by the contact-info flag, not accountEncrypted, even though a settlement phone
     * also exists.
     */
    public String getTel() {
        if (encrypted == 1) {
            return RSAUtils.defaultDecrypt(tel);

        }
        return tel;
    }

    public String getCustomerPhone() {
        if (encrypted == 1) {
            return RSAUtils.defaultDecrypt(customerPhone);

        }
        return customerPhone;
    }

    public String getPrincipalMobile() {
        if (encrypted == 1) {
            return RSAUtils.defaultDecrypt(principalMobile);

        }
        return principalMobile;
    }

    /**
     * idCode is the legal person's ID under the contact flag; idCard is the account holder's ID
     * under the account flag.
     */
    public String getIdCode() {
        if (encrypted == 1) {
            return RSAUtils.defaultDecrypt(idCode);

        }
        return idCode;
    }



}
