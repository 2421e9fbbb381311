/*
 * Command pairing a merchant id with a wxisvId; Lombok builds the two-argument constructor in that
 * order.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AuditingWXISVCommand implements Command {

    private Long merchantId;
    private Long wxisvId;
}
