/*
 * Mutable holder for one merchant that pairs each channel's numeric sign status with a text field,
 * plus a list of menu entries; Lombok @Data generates accessors and field-based equality.
 */
package com.brivitra.mobilepay.query.dto;

import java.util.List;

import lombok.Data;

@Data
public class MerchantSignedDTO {

    private Long id;

    private String merchantName;

    private Integer wxSigned ;

    private String wxSignedText;

    private Integer alipaySigned;

    private String alipaySignedText;

    private Integer bestSigned;

    private String bestSignedText;

    private Byte bestSignedApplicationType;

    private Integer lklSigned;

    private String lklSignedText;

    private Integer mybankSigned;

    private String mybankSignedText;

    private List<SignMenu> signMenus;

    @Data
    public static class SignMenu{
        private String menuText;
        private String signText;
        private Integer menuSort;
        private Integer signStatus;
        private String signStatusText;
        private Integer type;
    }

}
