package com.brivitra.domain.mobilepay.signed.bestpay.service.result;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Outcome of a call to Bestpay: success, and Bestpay's answer or error message.
 */
@Getter
@AllArgsConstructor
public class BestPayResult {

    private boolean success;

    private String message;
}
