/*
 * Carries the fields for updating one LBF merchant record as a plain data object passed around as
 * a Command. Lombok generates all accessors and constructors, so the class has no logic of its
 * own. Amounts, area and hours are BigDecimal, two yes-or-kind flags are Byte, dates are
 * java.util.Date, and every photo or document is a String.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok's Data gives getters, setters, equals, hashCode and toString over every field, and the
 * no-args constructor leaves all of them null, so callers must not assume any field is set. The
 * all-args constructor takes the fields in declaration order, so moving or inserting a field
 * changes its parameter list. Because long runs of adjacent String fields share one type, such as
 * the eleven photo fields at the end, a reorder still compiles while positional callers silently
 * put values into the wrong fields.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UpdateLBFMerchantInfoCommand implements Command {

    /**
     * 数据库的id
     */
    private Long id;

    /**
     * LBF商户名
     */
    private String lbfMerchantName;

    /**
     * 法人代表
     */
    private String corporateRepresentative;

    /**
     * 选择类目
     */
    private String category;

    /**
     * 传真
     */
    private String fax;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系电话
     */
    private String telephone;

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 经营地址
     */
    private String businessAddress;

    /**
     * 注册地址
     */
    private String registeredAddress;

    /**
     * 经营场所性质
     */
    private Byte businessSiteNature;

    /**
     * 场地租赁到期时间
     */
    private Date leaseTime;

    /**
     * 经营场地面积
     */
    private BigDecimal businessSiteArea;

    /**
     * 实际经营时间
     */
    private Date startBusinessTime;

    /**
     * 日均营业时长
     */
    private BigDecimal businessHours;

    /**
     * 预估日均流水（银行卡部分）
     */
    private BigDecimal bankcardTurnover;

    /**
     * 预估日均流水（小票部分）
     */
    private BigDecimal salesslipTurnover;

    /**
     * 预估日均流水（LFQ部分）
     */
    private BigDecimal lfqTurnover;

    /**
     * 总公司名称
     */
    private String parentCompanyName;

    /**
     * 是否独立门店
     */
    private Byte independentStores;

    /**
     * 开户银行
     */
    private String accountBank;

    /**
     * 开户人姓名
     */
    private String accountName;

    /**
     * 账号
     */
    private String accountNumber;

    /**
     * 支付行号
     */
    private String accountBankNumber;

    /**
     * 主营产品
     */
    private String businessProduct;

    /**
     * 备注
     */
    private String remark;

    /**
     * 门楣照片
     */
    private String imgLintel;

    /**
     * 室内全景照片
     */
    private String imgIndoorPanorama;

    /**
     * 商品特写照片
     */
    private String imgCommodity;

    /**
     * 收银台照片
     */
    private String imgCheckstand;

    /**
     * 法人身份证正面
     */
    private String imgLegalpersonFront;

    /**
     * 法人身份证反面
     */
    private String imgLegalpersonContrary;

    /**
     * 证件类型
     */
    private String licenseType;

    /**
     * 证件副本照片
     */
    private String imgLicenseTranscript;

    /**
     * 收款人身份证
     */
    private String imgPayee;

    /**
     * 开户许可证
     */
    private String imgAccount;

    /**
     * 组织机构代码证
     */
    private String imgOrganization;

    /**
     * 税务登记证
     */
    private String imgTaxRegistration;

    /**
     * 其他证件
     */
    private String imgOthers;

}
