package com.brivitra.domain.mobilepay.signed.pufa.service.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Pufa's answer to a submission: the merchant number it assigned, or why it refused.
 */
@Getter
@AllArgsConstructor
public class SubmitPufaBankResult {

    private boolean success;

    /** 浦发平台商户号 */
    private String mchId;

    private String errMsg;
}
