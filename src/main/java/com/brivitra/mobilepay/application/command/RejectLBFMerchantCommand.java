/*
 * Names an LBF application by database id and carries the reason it is rejected.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

@Data
public class RejectLBFMerchantCommand implements Command {

    /**
     * 数据库的id
     */
    private Long id;

    /**
     * 驳回原因
     */
    private String rejectReason;
}
