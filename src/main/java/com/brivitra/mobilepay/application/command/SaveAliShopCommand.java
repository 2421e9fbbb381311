/*
 * Plain data holder for the input to save a shop: names, brand, category, region codes, address,
 * coordinates, images, amenities, licence and certificate documents, and business hours, with no
 * checks on any value.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class SaveAliShopCommand implements Command {
    private Long id;

    private String mainShopName;

    private String branchShopName;

    private String brandName;
    private String brandLogo;
    private String brandLogoUrl;

    private String categoryId;

    private String provinceCode;

    private String cityCode;

    private String districtCode;

    private String address;

    /**
     * BigDecimal keeps coordinate digits exact rather than binary-rounded.
     */
    private BigDecimal longitude;

    private BigDecimal latitude;

    private String contactNumber;

    private String mainImage;
    private String mainImageUrl;

    private String auditImages;
    private String auditImagesUrl;

    /**
     * Amenity values and average price are free strings; no format is enforced.
     */
    private String wifi;
    private String parking;
    private String noSmoking;
    private String box;
    private String valueAdded;
    private String avgPrice;

    private String licence;
    private String licenceUrl;

    private String licenceCode;

    private String licenceName;

    private String licenceExpires;

    private String authLetter;
    private String authLetterUrl;

    private String businessCertificate;
    private String businessCertificateUrl;
    private String businessCertificateExpires;

    private String otherAuthorization;
    private String otherAuthorizationUrl;

    private String businessTime;
}
