/*
 * Identifies, by merchant id, the WeChat signing that is being submitted for review.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 微信签约提交审核命令类
 */
@Data
@AllArgsConstructor
public class WaitReviewWXISVCommand implements Command {

    private Long merchantId;
}
