/*
 * Records one rate change: the old rate, the new rate and when the new rate takes effect.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class ProrataDTO {
    /**
     * 主键
     */
    private Long id;
    /**
     * 原费率
     */
    private Double oldProrata;
    /**
     * 现费率
     */
    private Double newProrata;
    /**
     * 生效时间
     */
    private Date effectTime;
}
