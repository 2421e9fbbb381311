package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * 服务商 (parent merchant) at Bestpay.
 */
@Data
public class SignBestParentMerchantListDTO {

    private Long id;
    private String name;
}
