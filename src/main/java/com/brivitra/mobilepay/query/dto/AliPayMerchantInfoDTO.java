/*
 * Holds one merchant store's application record for a payment channel: brand, address and
 * coordinates, licence, image and authorization references, audit results, payment and opening
 * status. Lombok supplies the accessors. The one hand-written getter returns the notification
 * mobile in plain text when the encrypted flag marks the stored field as ciphertext.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.RSAUtils;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class AliPayMerchantInfoDTO {
    private Long id;
    private String storeId;

    private String categoryId;

    private String brandName;

    private String brandLogo;

    private String brandLogoUrl;

    private String mainShopName;

    private String branchShopName;

    /**
     * 主门店所在的省份
     */
    private String provinceCode;

    /**
     * 市
     */
    private String cityCode;

    /**
     * 区
     */
    private String districtCode;

    /**
     * 主门店地址
     */
    private String address;

    /**
     * BigDecimal keeps the coordinate digits exactly as given, with no binary floating-point
     * rounding.
     */
    private BigDecimal longitude;

    private BigDecimal latitude;

    private String contactNumber;

    private String notifyMobile;

    private String mainImage;

    private String mainImageUrl;

    private String auditImages;

    private String auditImagesUrl;
    /**
     * 营业时间,格式为HH:mm-HH:mm
     */
    private String businessTime;
    /**
     * 是否有WiFi
     */
    private String wifi;
    /**
     * 是否有停车位
     */
    private String parking;
    /**
     * 增值服务类的码
     */
    private String valueAdded;
    /**
     * 门店的平均消费金额
     */
    private String avgPrice;

    private String isvUid;

    private String licence;

    private String licenceUrl;

    private String licenceCode;

    private String licenceName;

    private String businessCertificate;

    private String businessCertificateUrl;

    /**
     * 营业执照有效期,yyyymmdd
     */
    private String businessCertificateExpires;

    private String authLetter;

    private String authLetterUrl;
    /**
     * 是否已开通网上营业厅
     */
    private String isOperatingOnline;

    private String onlineUrl;

    private String onlineImage;

    private String operateNotifyUrl;

    private String implementId;

    private String noSmoking;

    private String box;

    private String requestId;

    private String partnerId;

    private String payType;

    private String leadsId;

    private String enterpriseLogonId;

    private String enterpriseName;

    private String otherAuthorization;

    private String otherAuthorizationUrl;

    private String version;

    private String refApplyId;

    private String creator;

    private String licenceExpires;

    private String opRole;

    /**
     * 门店号
     */
    private String shopId;

    private String auditStatus;

    private String auditDesc;

    private String isOnline;

    private String isShow;

    private String resultCode;

    /**
     * 申请单号
     */
    private String applyId;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 状态
     */
    private Byte status;
    /**
     * 服务商id
     */
    private Long aliIsvId;
    /**
     * 错误提示
     */
    private String errorMsg;

    private Date createTime;

    private Date updateTime;
    /**
     * 0-待支付，1-已支付
     */
    private Byte payStatus;
    /**
     * 上树状态, 0-未上树，1-上树申请提交，2-上树成功，3-上树失败
     */
    private Byte openShopStatus;

    private Integer payChannelId;

    /**
     * Only the value 1 triggers decryption in getNotifyMobile. As a primitive int it defaults to
     * 0, so a freshly built object returns notifyMobile as stored.
     */
    private int encrypted;

    /**
     * Each call decrypts anew and leaves the field in its stored form. The generated setter does
     * no encryption, so with encrypted set to 1 the field must already hold RSAUtils ciphertext.
     */
    public String getNotifyMobile () {
        //已经加密了手机号
        if (encrypted == 1) {
            return RSAUtils.defaultDecrypt(notifyMobile);
        }

        // Any flag other than 1, such as 0 or 2, returns the field unchanged, null included.
        return notifyMobile;
    }

}
