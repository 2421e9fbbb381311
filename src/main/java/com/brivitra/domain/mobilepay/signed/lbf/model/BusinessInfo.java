package com.brivitra.domain.mobilepay.signed.lbf.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商户经营信息
 */
@Data
public class BusinessInfo {

    /** 经营场所性质 */
    private Byte businessSiteNature;

    /** 场地租赁到期时间 */
    private Date leaseTime;

    /** 经营场地面积 */
    private BigDecimal businessSiteArea;

    /** 实际经营时间 */
    private Date startBusinessTime;

    /** 日均营业时长 */
    private BigDecimal businessHours;

    /** 预估日均流水（银行卡部分） */
    private BigDecimal bankcardTurnover;

    /** 预估日均流水（小票部分） */
    private BigDecimal salesslipTurnover;

    /** 预估日均流水（LFQ部分） */
    private BigDecimal lfqTurnover;

    /** 总公司名称 */
    private String parentCompanyName;

    /** 是否独立门店 */
    private Byte independentStores;

    /** 主营产品 */
    private String businessProduct;

    /** 备注 */
    private String remark;
}
