/*
 * Plain mutable data holder for one merchant record, with Lombok generating getters, setters,
 * toString and equals/hashCode over all fields, so two instances are equal only when every field
 * matches.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description:  乐百分商户表
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class LBFMerchantInfoDTO {

    private Long id;
    private Long merchantId;
    private String installmentNumber;
    /**
     * Lombok getters return the stored Date reference itself, so mutating a returned date changes
     * this object and its hash code.
     */
    private Date merchantNumberTime;
    private Date applicationTime;
    /**
     * Primitive, so it reads 0 when never set and cannot hold null, unlike the boxed Byte fields.
     */
    private byte signStatus;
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
    private String mobilePhone;
    private String email;
    private String businessAddress;
    private String registeredAddress;
    private Byte businessSiteNature;
    private Date leaseTime;
    /**
     * Generated equals uses BigDecimal.equals, which compares scale, so 1.0 and 1.00 make
     * otherwise identical DTOs unequal.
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
     * The generated toString prints this and every other field in full.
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
    /**
     * Boxed, so null and 0 are distinct values for equals.
     */
    private Byte encrypted;
}
