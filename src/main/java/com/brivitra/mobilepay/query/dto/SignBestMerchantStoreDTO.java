/*
 * Carries one merchant store's profile as a plain data holder: owning merchant, names, business
 * category, chain-licence details, address parts, coordinates in three map formats, photo
 * references and two timestamps. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString, so there is no logic and no required call order; every field starts as null until
 * set.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 最优费率商户信息，二维码信息
 */
@Data
public class SignBestMerchantStoreDTO {

    /**
     * 主键
     */
    private Long id;
    /**
     * 所属商户
     */
    private Long merchantId;
    /**
     * 门店名称
     */
    private String storeName;
    /**
     * 门店简称
     */
    private String storeSimpleName;
    /**
     * 省市名称
     */
    private String provinceStoreName;
    /**
     * 归属网格（商户所在地区服务人员）
     */
    private String attributionGrid;
    /**
     * 营业面积 (门店面积—平方(取整数))
     */
    private Integer storeArea;
    /**
     * 经营类目code
     */
    private String careerType;
    /**
     * 经营类目名称
     */
    private String careerTypeName;
    /**
     * 经营机构（渠道方）
     */
    private String operatingOrganization;
    /**
     * 营业执照是否是连锁
     */
    private Integer yesNoCampus;
    /**
     * 营业执照上的分店名称
     */
    private String campusName;
    /**
     * 门店所在地区
     */
    private String storeAddress;
    /**
     * 门店详细地址
     */
    private String storeAddressName;
    /**
     * 门店街道
     */
    private String townshipVillage;
    /**
     * 商户营业执照地址
     */
    private String businessLicenseAddress;
    /**
     * 经纬度（原始数据）
     */
    private String gpsAddress;
    /**
     * 百度地图经纬度
     */
    private String baiduGpsAddress;
    /**
     * 腾讯地图经纬度
     */
    private String tenxunGpsAddress;
    /**
     * 门头照
     */
    private String doorPhoto;
    /**
     * 门店内景照
     */
    private String interiorPhoto;
    /**
     * 设备摆放照
     */
    private String machinePlacementPhoto;
    /**
     * 二维码摆放照
     */
    private String qrcodePhoto;

    /**
     * java.util.Date is mutable and the Lombok getter and setter pass the same instance through,
     * so a caller that changes the returned Date changes this object's state.
     */
    private Date createTime;

    /**
     * The generated equals and hashCode include both timestamps, so two objects for the same store
     * that differ only in this update time are not equal.
     */
    private Date updateTime;

}
