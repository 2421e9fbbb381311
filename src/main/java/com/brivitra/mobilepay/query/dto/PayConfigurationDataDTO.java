/*
 * One pay channel entry of PayConfigurationDTO.payType, with an integer flag for whether it is
 * signed.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class PayConfigurationDataDTO {

    /**
     * 支付通道id
     */
    private Integer id;

    private String name;

    /**
     * 是否签约 0否 1是
     */
    private Integer isSigned;
}
