package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 商户所在地区与地址
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Address {

    /** 省份code */
    private String provinceCode;

    /** 城市code */
    private String cityCode;

    /** 区县code */
    private String countyCode;

    /** 详细地址 */
    private String address;
}
