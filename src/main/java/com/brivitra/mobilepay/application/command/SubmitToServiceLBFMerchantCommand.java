/*
 * Names, by database id, the LBF application record this submission concerns.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

@Data
public class SubmitToServiceLBFMerchantCommand implements Command {

    /**
     * 数据库的id
     */
    private Long id;
}
