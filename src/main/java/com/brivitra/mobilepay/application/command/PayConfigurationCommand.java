/*
 * A Lombok data holder that is not a Command; unset long ids read as zero.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

/**
 * 渠道参数配置指令类
 **/
@Data
public class PayConfigurationCommand {

    private long managerId;

    private String payMerchantConfInfo;

    private long merchantId;
}
