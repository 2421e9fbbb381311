/*
 * Lombok data row for a merchant's signing application on one pay channel. It holds the sign
 * status with reject reason and schedule, the request id, company and contact details,
 * business-site and turnover figures, the settlement account and references to the uploaded
 * images. The encrypted flag at the end says how to read the phone and account fields.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of sign_lbf_merchant.
 */
@Data
public class InSignLBFMerchant {
    private Long id;
    private Long merchantId;
    private String installmentNumber;
    private Date merchantNumberTime;
    private Date applicationTime;
    private Byte signStatus;
    private String rejectReason;
    private String schedule;
    private String requestId;
    private Integer payChannelId;
    private Date createTime;
    private Date updateTime;
    private Long creator;
    private String lbfMerchantName;
    private String corporateRepresentative;
    private String category;
    private String fax;
    private String contact;
    private String telephone;
    /**
     * When the encrypted flag is 1 this holds Base64 RSA cipher text rather than the plain number;
     * RSAUtils.defaultDecrypt turns it back.
     */
    private String mobilePhone;
    private String email;
    private String businessAddress;
    private String registeredAddress;
    private Byte businessSiteNature;
    private Date leaseTime;
    /**
     * Area, hours and the three turnover figures are BigDecimal, so compare them with compareTo:
     * equals also checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal businessSiteArea;
    private Date startBusinessTime;
    private BigDecimal businessHours;
    private BigDecimal bankcardTurnover;
    private BigDecimal salesslipTurnover;
    private BigDecimal lfqTurnover;
    private String parentCompanyName;
    private Byte independentStores;
    private String accountBank;
    private String accountName;
    /**
     * Like mobilePhone, this is cipher text when the encrypted flag is 1, and only defaultDecrypt
     * gives the real account number.
     */
    private String accountNumber;
    private String accountBankNumber;
    private String businessProduct;
    private String remark;
    private String imgLintel;
    private String imgIndoorPanorama;
    private String imgCommodity;
    private String imgCheckstand;
    private String imgLegalpersonFront;
    private String imgLegalpersonContrary;
    private String licenseType;
    private String imgLicenseTranscript;
    private String imgPayee;
    private String imgAccount;
    private String imgOrganization;
    private String imgTaxRegistration;
    private String imgOthers;
    /** 1 = 手机号和账号RSA加密 */
    private Byte encrypted;
}
