/*
 * Holds a merchant's store details: names, area, campus flag, addresses, coordinates text and
 * photo fields. Unlike the other commands shown, it does not implement Command and has no
 * all-arguments constructor.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class BestpayStoreCommand {

    private Long id;
    /**
     * Both ids are boxed Long and Integer fields below are boxed too, so any of them may be null.
     */
    private Long merchantId;

    /**
     * 门店中文名称
     */
    private String storeName;

    /**
     * 门店简称
     */
    private String storeSimpleName;

    /**
     * 省公司门店名
     */
    private String provinceStoreName;

    /**
     * 归属网格
     */
    private String attributionGrid;

    /**
     * 门店面积
     */
    private Integer storeArea;

    /**
     * 行业类型
     */
    private String careerType;

    /**
     * 运营机构
     */
    private String operatingOrganization;

    /**
     * 是否为校园
     */
    private Integer yesNoCampus;

    /**
     * 校园名称
     */
    private String campusName;

    /**
     * pos机地址
     */
    private String storeAddress;

    /**
     * 所属乡镇及以上行政区域
     */
    private String townshipVillage;

    /**
     * 营业执照地址
     */
    private String businessLicenseAddress;

    /**
     * 经纬度地址
     */
    private String gpsAddress;

    /**
     * 门店门头照
     */
    private String doorPhoto;

    /**
     * 门店内景照
     */
    private String interiorPhoto;

    /**
     * 机器摆放位置
     */
    private String machinePlacementPhoto;

    /**
     * 收款码
     */
    private String qrcodePhoto;



}
