/*
 * Pairs a merchant id with the UnionPay merchant number to record for it.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class UpdateChinaumsNumberCommand {

    /**
     * 商户id
     */
    private Long id;

    /**
     * 银联商编
     */
    private String chinaumsNumber;
}
