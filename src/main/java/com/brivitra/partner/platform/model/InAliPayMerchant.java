/*
 * Maps one application row: shop identity, location, contact, images, licences, operating options,
 * request ids, review results, statuses and fees. The class holds no logic, and every numeric
 * field is a wrapper type, so null means unset, distinct from 0.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of ali_pay_merchant: a merchant's Alipay signing application and shop.
 */
@Data
public class InAliPayMerchant {

    private Long id;
    private String storeId;
    private String categoryId;
    private String brandName;
    private String brandLogo;
    private String brandLogoUrl;
    private String mainShopName;
    private String branchShopName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String address;
    /**
     * Coordinates, like the rate field, are BigDecimal, keeping their exact decimal digits.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String contactNumber;
    private String notifyMobile;
    private String mainImage;
    private String mainImageUrl;
    private String auditImages;
    private String auditImagesUrl;
    private String businessTime;
    private String wifi;
    private String parking;
    private String valueAdded;
    private String avgPrice;
    private String isvUid;
    private String licence;
    private String licenceUrl;
    private String licenceCode;
    private String licenceName;
    private String businessCertificate;
    private String businessCertificateUrl;
    private String businessCertificateExpires;
    private String authLetter;
    private String authLetterUrl;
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
    private String shopId;
    /**
     * auditStatus and resultCode are strings, while status, payStatus and openShopStatus below are
     * separate Byte codes.
     */
    private String auditStatus;
    private String auditDesc;
    private String isOnline;
    private String isShow;
    private String resultCode;
    private String applyId;
    private Long merchantId;
    private Byte status;
    private Long aliIsvId;
    private String errorMsg;
    /**
     * Lombok getters and setters pass these Date objects through without copying them.
     */
    private Date createTime;
    private Date updateTime;
    private Byte payStatus;
    private Byte openShopStatus;
    /**
     * payChannelId is Integer, the same type as the channel ids in PayConfigurationDataDTO.
     */
    private Integer payChannelId;
    /** 1 = notifyMobile RSA加密 */
    private Integer encrypted;

    /** 蚂蚁花呗费率 */
    private BigDecimal aliProraraLimit;
}
