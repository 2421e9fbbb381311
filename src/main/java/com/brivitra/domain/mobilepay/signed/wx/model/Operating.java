package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.Getter;
import lombok.Setter;

/**
 * How and where the merchant does business.
 */
@Getter
@Setter
public class Operating {

    /** 商户简称 */
    private String merchantSimpleName;
    /** 经营品类 */
    private String category;
    /** 特殊资质 */
    private String specialQualification;
    /** 商品描述 */
    private String goodDescription;
    /** 服务电话 */
    private String serviceTelephone;
    /** 网站URL */
    private String website;
    /** 附加说明 */
    private String others;
    /** 经营场景 */
    private SaleScene saleScene;
    /** 商户地址 */
    private String storeAddress;
    /** 微信公众号名称 */
    private String wxPublicNumberName;
    /** 微信公众号截图 */
    private String publicNumberScreenShot;
    /** 是否上架应用商店 */
    private AppOnlineStatus appOnline;
    /** App截图证明 */
    private String appScreenShot;
    /** App下载地址 */
    private String appDownloadAddress;
}
