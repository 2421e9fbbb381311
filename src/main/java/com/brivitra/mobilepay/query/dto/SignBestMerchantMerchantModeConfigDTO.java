/*
 * Pairs a merchant's id and number with its data key and transaction key strings.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class SignBestMerchantMerchantModeConfigDTO {

    private Long merchantId;

    private String merchantNumber;

    private String dataKey;

    private String transactionKey;
}
