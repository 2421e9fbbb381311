/*
 * Lombok data row for one store of a merchant, linked by merchantId. It holds the store names,
 * floor area, career type, a campus flag with the campus name, several address forms including
 * three GPS-address strings, four photo references and timestamps.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.util.Date;

/**
 * Row of sign_best_merchant_store: a store of a Bestpay merchant.
 */
@Data
public class InSignBestMerchantStore {

    private Long id;
    private Long merchantId;
    private String storeName;
    private String storeSimpleName;
    private String provinceStoreName;
    private String attributionGrid;
    private Integer storeArea;
    private String careerType;
    private String operatingOrganization;
    /**
     * An Integer yes/no flag; campusName is only meaningful alongside it.
     */
    private Integer yesNoCampus;
    private String campusName;
    private String storeAddress;
    private String townshipVillage;
    private String businessLicenseAddress;
    private String gpsAddress;
    private String baiduGpsAddress;
    private String tenxunGpsAddress;
    private String doorPhoto;
    private String interiorPhoto;
    private String machinePlacementPhoto;
    private String qrcodePhoto;
    private Date createTime;
    private Date updateTime;
}
