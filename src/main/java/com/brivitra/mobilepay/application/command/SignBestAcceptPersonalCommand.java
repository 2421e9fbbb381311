/*
 * Holds two Long merchant ids; Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class SignBestAcceptPersonalCommand {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 翼支付唯一商户id
     */
    private Long parentMerchant;

}
