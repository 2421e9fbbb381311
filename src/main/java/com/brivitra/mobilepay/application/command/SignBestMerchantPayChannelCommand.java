/*
 * Pairs a merchant id with a pay channel id.
 */
package com.brivitra.mobilepay.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor takes its arguments in field order: merchantId first, then
 * payChannelId.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignBestMerchantPayChannelCommand {
    private Long merchantId;
    private Integer payChannelId;
}
