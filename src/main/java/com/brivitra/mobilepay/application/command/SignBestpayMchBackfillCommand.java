/*
 * Holds a record id and a sub-merchant binding string.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class SignBestpayMchBackfillCommand {

    private Long id;

    /**
     * 服务商名下子商户的绑定关系
     */
    private String subMerchant;
}
