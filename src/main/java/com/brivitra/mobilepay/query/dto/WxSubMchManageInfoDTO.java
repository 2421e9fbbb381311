/*
 * Holds a WeChat sub-merchant's payment credentials, registration details and status for the query
 * layer, with Lombok supplying the accessors. Only the identity-card number and contact phone are
 * handled specially: their getters decrypt with RSAUtils when the encrypted flag is 1.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.Data;
import lombok.ToString;

/**
 * The Lombok-generated toString reads through the getters, so it prints these two values
 * decrypted.
 */
@Data
@ToString
public class WxSubMchManageInfoDTO {

    private String mchId;
    
    private String appId;

    private String appSecret;

    private String appKey;

    private String certLocalPath;

    private String certPassword;

    private Long id;

    private Byte status;

    private String statusText;

    private Byte wxStatus;

    private String recipientWechatid;

    private String merchantName;

    private String merchantShortname;

    private String recipientName;

    private String recipientIdcardno;

    private String business;

    private String merchantRemark;

    private String servicePhone;

    private String merchantGbaddress;

    private String merchantDetailaddress;

    private String contact;

    private String contactPhone;

    private String contactEmail;

    private String agentContact;

    private String managerName;

    private String wxMerchantName;

    private String errMsg;

    // 1 means recipientIdcardno and contactPhone are stored RSA-encrypted
    private int encrypted;

    /**
     * With encrypted at 1 every read decrypts the stored value; any other value, including the
     * default 0, returns it as stored. The generated setter stores its argument unchanged.
     */
    public String getRecipientIdcardno() {
        if (encrypted == 1) {
            return RSAUtils.defaultDecrypt(recipientIdcardno);
        }
        return recipientIdcardno;
    }

    public String getContactPhone() {
        if (encrypted == 1) {
            // The flag is checked on each call, so changing encrypted after setting the phone
            // changes what this returns.
            return RSAUtils.defaultDecrypt(contactPhone);
        }
        return contactPhone;
    }
}
