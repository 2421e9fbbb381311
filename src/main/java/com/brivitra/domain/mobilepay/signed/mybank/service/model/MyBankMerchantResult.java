package com.brivitra.domain.mobilepay.signed.mybank.service.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * MyBank's answer to a registration or a query.
 */
@Getter
@AllArgsConstructor
public class MyBankMerchantResult {

    private boolean success;

    private String message;

    /** 网商审核状态 0 审核中, 1 通过, 2 失败 */
    private Byte status;

    /** 网商商户号 */
    private String myBankMerchantId;
}
