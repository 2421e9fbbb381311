/*
 * Carries a failed WeChat signing audit: the merchant, the auditing manager and the reason, all
 * set through one constructor.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 微信签约审核不通过命令类
 */
@Data
@AllArgsConstructor
public class AuditNotPassWXISVCommand implements Command {

    private Long merchantId;

    /** 审核人 */
    private Long managerId;

    /** 不通过原因 */
    private String message;
}
