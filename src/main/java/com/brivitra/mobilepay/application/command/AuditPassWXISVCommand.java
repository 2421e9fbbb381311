/*
 * Command with merchant id, manager id and a subMchId string; @AllArgsConstructor takes its
 * arguments in that field order.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AuditPassWXISVCommand implements Command {

    private Long merchantId;
    private Long managerId;
    private String subMchId;
}
