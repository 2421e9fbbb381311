/*
 * Wraps only the signing status code of a merchant's application.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class AliMerchantStatusDTO {

    /**
     * 签约状态, 0 = 未开通
     */
    private Byte status;
}
