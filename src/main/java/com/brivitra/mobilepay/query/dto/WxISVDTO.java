package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * A WeChat ISV (微信服务商).
 */
@Data
public class WxISVDTO {

    private Long id;

    /** 服务商名称 */
    private String name;
}
