package com.brivitra.domain.mobilepay.signed.lklpoly.service.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Outcome of a request to Lakala.
 */
@Getter
@AllArgsConstructor
public class LklPolyMerchantResult {

    private boolean success;

    /** 拉卡拉返回的错误信息 */
    private String message;
}
