/*
 * Command holding shop id, audit status, apply id and result description, with Lombok accessors
 * and an all-fields constructor.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AliUpdateOpenShopStatusCommand implements Command {
    /**
     * These fields have package access, but the Lombok getters and setters expose them too.
     */
    String shopId;
    String auditStatus;
    String applyId;
    String resultDesc;

}
