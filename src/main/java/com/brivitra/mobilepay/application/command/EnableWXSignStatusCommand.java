/*
 * A Command pairing a merchant id with a sign status type; the Lombok constructor takes them in
 * that order.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 *开启商户微信实名签约命令类
 **/
@Data
@AllArgsConstructor
public class EnableWXSignStatusCommand implements Command {

    private Long merchantId;

    private Integer wxSignStatusType;

}
