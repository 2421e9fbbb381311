package com.brivitra.domain.mobilepay.signed.bestpay.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 个人商户特有信息 of a Bestpay application.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class BestPersonal {

    // 翼支付登录号
    private String loginNo;
    // 营业期限 开始时间
    private Date operatingPeriodStartTime;
    // 营业期限 截止时间
    private Date operatingPeriodDeadline;
    // 是否长期有效
    private Integer operatingPeriodIsLong;
    // 营业地址省级编码
    private String provinceCode;
    // 营业地址地市级编码
    private String cityCode;
    // 商户大类
    private String mccCode;
    // 经营范围
    private String businessScope;
    // 联系人
    private String contactName;
    // 手机号码
    private String contactPhone;
    // 登记证号
    private String registrationNumber;
    // 省份名称 (not stored)
    private String provinceName;
    // 城市名称 (not stored)
    private String cityName;
}
