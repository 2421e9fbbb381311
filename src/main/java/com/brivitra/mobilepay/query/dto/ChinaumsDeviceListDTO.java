/*
 * One listed device with its merchant id and name, device code and creation time.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class ChinaumsDeviceListDTO {

    private Long id;

    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 设备号
     */
    private String deviceCode;

    private Date createTime;
}
