/*
 * Command carrying merchant, manager and aliIsvId ids plus a byte flag, passed to the constructor
 * in field order.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AuditAliPayMerchantCommand implements Command {

    private Long merchantId;
    private Long managerId;
    /**
     * flag is a primitive byte, so it can never be null and defaults to zero, unlike the Long ids.
     */
    private byte flag;
    private Long aliIsvId;

}
