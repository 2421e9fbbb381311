/*
 * Identifies, by merchant id, the WeChat signing to reject; no reason is carried.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 服务商驳回微信签约命令类
 */
@Data
@AllArgsConstructor
public class RejectWXISVCommand implements Command {

    private Long merchantId;
}
