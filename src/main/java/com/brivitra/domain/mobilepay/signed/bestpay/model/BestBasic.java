package com.brivitra.domain.mobilepay.signed.bestpay.model;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 基本信息 of a Bestpay application.
 */
@Getter
@Setter
@Accessors(chain = true)
public class BestBasic {

    // 商户名称
    private String merchantName;
    // 商户简称
    private String merchantSimpleName;
    // 所在城市
    private String merchantAddress;
    // 商户详细地址
    private String merchantDetailAddress;
    // 分公司
    private String branchOffice;
    // 邮政地区编码
    private String areaCode;
    // 创办时间
    private Date foundTime;
    // 参加运营平台
    private String joinedPlatform;
    // 邮政编码
    private String postCode;
}
