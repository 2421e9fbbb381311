/*
 * Pairs a merchant id with a refund application, as a Command.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The constructor takes merchantId then refundApply, and there is no no-argument constructor.
 */
@Data
@AllArgsConstructor
public class UpdateRefundApplyCommand implements Command{
    /**
     * 商户id
     */
    private Long   merchantId;

    /**
     * 退款申请单
     */
    private String refundApply;
}
