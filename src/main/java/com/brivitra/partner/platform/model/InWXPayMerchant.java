/*
 * Lombok data row for a merchant's payment signing application, without the four long text fields
 * that InWXPayMerchantWithBLOBs adds. It holds contact data, the sales scenes, licence,
 * organisation-code and certificate details with their validity periods, the settlement account,
 * several review states and the channel and creator links. The phone and account fields are read
 * together with the encrypted flag near the end.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.util.Date;

/**
 * Row of wx_pay_merchant (without the text columns).
 */
@Data
public class InWXPayMerchant {

    private Long id;
    private Long merchantId;
    private String contact;
    private String mobilePhone;
    private String email;
    private String merchantSimpleName;
    private String category;
    private String serviceTelephone;
    private String website;
    /**
     * The four scene fields are Byte flags, one for each way the merchant sells, and each scene
     * has its own name, screenshot or address fields below.
     */
    private Byte offlineScene;
    private Byte wxPublicNumberScene;
    private Byte websiteScene;
    private Byte appScene;
    private String storeAddress;
    private String wxPublicNumberName;
    private String publicNumberScreenShot;
    private Byte appOnline;
    private String appScreenShot;
    private String appDownloadAddress;
    private String merchantName;
    private String registeredAddress;
    private String registerNumber;
    /**
     * Each period here (business term, organisation code, certificate) is a begin date, an end
     * date and an Integer flag, so an open-ended period has a flag and not just a missing end
     * date.
     */
    private Date businessTerm;
    private Date businessTermEnd;
    private Integer businessTermIsLong;
    private String businessLicense;
    private String organizationCode;
    private Date organizationCodeValidityPeriodBegin;
    private Date organizationCodeValidityPeriodEnd;
    private Integer organizationCodeValidityPeriodIsLong;
    private String organizationCodeScanningPart;
    private String typeOfCertificateHolder;
    private String nameOfCertificateHolder;
    private String typeOfCertificate;
    private String photocopyOfCertificate;
    private String photocopyOfCertificateBack;
    private String photocopy;
    private Date certificateValidityPeriodBegin;
    private Date certificateValidityPeriodEnd;
    private Integer certificateValidityPeriodIsLong;
    private String certificateNumber;
    private String accountType;
    private String accountName;
    private String accountBank;
    private String cityOfAccountBank;
    private String accountBankBranch;
    private String accountNumber;
    /**
     * Data audit, account verification and agreement signing each keep their own Integer state,
     * separate from the overall Byte status and verifyStatus.
     */
    private Integer dataAuditStatus;
    private Integer accountVerificationStatus;
    private Integer agreementSignedStatus;
    private Byte status;
    private Long wxIsvId;
    private Byte wxAppidConf;
    private Integer payChannelId;
    private Date signTime;
    private String refundApply;
    private Byte verifyStatus;
    private Byte freeChargeCoupon;
    private String usePlanning;
    private String projectPlanning;
    private String beginConstract;
    private String useLand;
    private String houseSaling;
    private String organisationCodeCertificate;
    private String corporateRegistrationCertificate;
    /**
     * These FullName fields hold readable names next to the codes in category, accountBank and
     * cityOfAccountBank, so change them together with those codes.
     */
    private String categoryFullName;
    private String accountBankFullName;
    private String cityOfAccountBankFullName;
    private Integer encrypted;
    private Long creator;
    private Date createTime;
    private Date updateTime;
}
