/*
 * One device tied to a signing record through laCaraId, with its serial number, type and creation
 * time.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class LaCaraDeviceDTO {

    private Long id;

    /**
     * 拉卡拉签约id
     */
    private Long laCaraId;

    /**
     * 设备编号(SN)
     */
    private String deviceCode;

    /**
     * 设备类型
     */
    private String deviceType;

    private Date createTime;
}
