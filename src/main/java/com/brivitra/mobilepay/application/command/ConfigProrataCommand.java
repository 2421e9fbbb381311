/*
 * Lombok-generated accessors and a constructor carry an id, effect time and newProrata as a
 * Command, with constructor arguments in field order.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.Date;

/**
 * 创建代理分成配置指令类
 **/
@Data
@AllArgsConstructor
public class ConfigProrataCommand implements Command {

    private Long id;

    private Date effectTime;

    private Double newProrata;
}
