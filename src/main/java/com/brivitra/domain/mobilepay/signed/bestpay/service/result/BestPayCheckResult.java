package com.brivitra.domain.mobilepay.signed.bestpay.service.result;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Bestpay's answer to a check: usable or not, and why not.
 */
@Getter
@AllArgsConstructor
public class BestPayCheckResult {

    private boolean success;

    private String message;
}
