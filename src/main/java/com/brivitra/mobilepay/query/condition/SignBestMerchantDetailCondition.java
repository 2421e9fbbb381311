/*
 * Names the merchant whose signing detail is asked for, by merchantId alone.
 */
package com.brivitra.mobilepay.query.condition;

import lombok.Data;

@Data
public class SignBestMerchantDetailCondition {

    private Long merchantId;
}
