/*
 * A category row with ten flags, each saying whether the category asks for one item, such as a
 * goods description or a land-use document.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of category_detail: what a WeChat category asks of a merchant.
 */
@Data
public class InCategoryDetail {

    private Long id;

    private String name;

    private String value;

    /**
     * Each flag is a Byte wrapper, so null means unset, distinct from 0.
     */
    private Byte isSpecial;

    private Byte isGoodDesc;

    private Byte isScene;

    private Byte isUsePlanning;

    private Byte isProjectPlanning;

    private Byte isBeginConstract;

    private Byte isUseLand;

    private Byte isHouseSaling;

    private Byte isOrganisationCodeCertificate;

    private Byte isCorporateRegistrationCertificate;
}
