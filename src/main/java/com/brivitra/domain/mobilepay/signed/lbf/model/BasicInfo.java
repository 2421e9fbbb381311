package com.brivitra.domain.mobilepay.signed.lbf.model;

import lombok.Data;

/**
 * 商户基本信息
 */
@Data
public class BasicInfo {

    /** LBF商户名 */
    private String lbfMerchantName;

    /** 法人代表 */
    private String corporateRepresentative;

    /** 选择类目 */
    private String category;

    /** 传真 */
    private String fax;

    /** 联系人 */
    private String contact;

    /** 联系电话 */
    private String telephone;

    /** 手机号 */
    private String mobilePhone;

    /** 邮箱 */
    private String email;

    /** 经营地址 */
    private String businessAddress;

    /** 注册地址 */
    private String registeredAddress;
}
