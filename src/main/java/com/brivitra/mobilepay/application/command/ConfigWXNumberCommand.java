package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 配置商户openId和微信子商户号命令类. agentId and managerId are primitive so that the owner checks
 * compare them by value.
 */
@Data
@AllArgsConstructor
public class ConfigWXNumberCommand implements Command {

    private Long merchantId;

    private String openId;

    /** 微信子商户号 */
    private String subMchId;

    /** 操作的代理商 */
    private long agentId;

    /** 操作的客户经理 */
    private long managerId;
}
