/*
 * Holds one category's detail as a Lombok @Data bean, which generates accessors, equals, hashCode
 * and toString; no field has an initializer, so each starts null until set.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class WXCategoryDetailDTO {
    /**
     * id
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    private String value;

    private String categoryTips;

    /**
     * 是否是特殊资质
     */
    private Byte isSpecial;

    /**
     * 特殊资质提示语
     */
    private String specialTips;

    /**
     * 是否需要相关商品信息
     */
    private Byte isGoodDesc;

    private String goodDescPh;

    /**
     * 经营场景
     */
    private Byte isScene;

    /**
     * These yes/no style flags are Byte objects, so an unset flag stays null, apart from any set
     * value.
     */
    private Byte isUsePlanning;

    private Byte isProjectPlanning;

    private Byte isBeginConstract;

    private Byte isUseLand;

    private Byte isHouseSaling;

    /**
     * 组织机构代码
     */
    private Byte isOrganisationCodeCertificate;

    /**
     * 企业工商注册登记
     */
    private Byte isCorporateRegistrationCertificate;

}
