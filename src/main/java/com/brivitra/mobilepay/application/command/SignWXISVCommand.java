/*
 * Pairs a merchant id with its upper channel id.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class SignWXISVCommand {

    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 上级渠道ID
     */
    private Long wxisvId;

    /**
     * Lombok adds no no-argument constructor here.
     */
    public SignWXISVCommand(Long merchantId, Long wxisvId) {
        this.merchantId = merchantId;
        this.wxisvId = wxisvId;
    }
}
