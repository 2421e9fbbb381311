/*
 * Lombok data row for a merchant's signing application on a pay channel. It holds the business
 * identity and addresses, photo references, the settlement bank account, the operating period,
 * region and category codes, contact details and processing state. It links to the merchant by
 * merchantId and to a parent merchant by a Long id.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.util.Date;

/**
 * Row of sign_best_merchant: a merchant's Bestpay signing application.
 */
@Data
public class InSignBestMerchant {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String merchantSimpleName;
    private String merchantAddress;
    private String merchantDetailAddress;
    private String branchOffice;
    private String areaCode;
    private Date foundTime;
    private String joinedPlatform;
    private String postCode;
    private String documentPhotoPositive;
    private String documentPhotoNegative;
    private String businessLicensePhoto;
    private String specialIndustryInfo;
    private String doorPhoto;
    private String interiorPhoto;
    private String checkstandPhoto;
    private String bank;
    private String bankAccountNumber;
    private String accountNumber;
    private String accountName;
    private Integer accountType;
    private String bankAddress;
    private String otherInfo;
    private String subBranch;
    private String loginNo;
    /**
     * The operating period is a start date and a deadline with an Integer flag beside them, so an
     * open-ended period can be stored without a real deadline.
     */
    private Date operatingPeriodStartTime;
    private Date operatingPeriodDeadline;
    private Integer operatingPeriodIsLong;
    private String provinceCode;
    private String cityCode;
    private String mccCode;
    private String businessScope;
    private String contactName;
    private String contactPhone;
    private String registrationNumber;
    private Integer status;
    private Integer payChannelId;
    private String subMerchant;
    private Long parentMerchant;
    private Integer signMode;
    private String version;
    /**
     * applicationType is a Byte while status and signMode are Integers, so code that compares
     * these codes must unbox them to the same kind first.
     */
    private Byte applicationType;
    /**
     * The encrypted flag is an Integer here but a Byte in the LBF row, and Integer.equals(Byte) is
     * always false, so compare flags across the two rows by their numeric values.
     */
    private Integer encrypted;
    private Date createTime;
    private Date updateTime;
}
