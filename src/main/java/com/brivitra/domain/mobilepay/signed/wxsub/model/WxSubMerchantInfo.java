/*
 * Holds a special sub-merchant's full name, short name, region address and detailed address, all
 * replaced together.
 */
package com.brivitra.domain.mobilepay.signed.wxsub.model;

import lombok.Getter;

/**
 * Name and address of a special sub-merchant.
 */
@Getter
public class WxSubMerchantInfo {

    private String merchantName;

    private String merchantShortname;

    private String merchantGbaddress;

    private String merchantDetailaddress;

    /**
     * Overwrites all four fields in one call, so a caller changing one value must pass the current
     * values of the other three.
     */
    public void setInfo(String merchantName, String merchantShortname, String merchantGbaddress, String merchantDetailaddress) {
        this.merchantName = merchantName;
        this.merchantShortname = merchantShortname;
        this.merchantGbaddress = merchantGbaddress;
        this.merchantDetailaddress = merchantDetailaddress;
    }
}
