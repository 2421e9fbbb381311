/*
 * Holds one sub-merchant record's status, names, addresses and contacts, with Lombok generating
 * the accessors; the two hand-written getters pass the ID card number and contact phone through
 * RSAUtils.defaultDecrypt when the encrypted flag is 1.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.Data;

@Data
public class WxSubMchManageDTO {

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
    
    /**
     * Only 1 switches both getters to decrypting; 0 or any other value returns stored text
     * unchanged.
     */
    private int encrypted;

    public String getRecipientIdcardno() {
        if (encrypted ==1) {
            return RSAUtils.defaultDecrypt(recipientIdcardno);
        }
        return recipientIdcardno;
    }

    /**
     * Uses the same flag as the ID card getter.
     */
    public String getContactPhone() {
        if (encrypted ==1) {
            return RSAUtils.defaultDecrypt(contactPhone);
        }
        return contactPhone;
    }

}
