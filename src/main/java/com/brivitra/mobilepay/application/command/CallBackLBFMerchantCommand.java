package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

import java.util.Date;

/**
 * The aggregator platform's answer to an LBF application.
 */
@Data
public class CallBackLBFMerchantCommand implements Command {

    /**
     * 提交时平台给的请求号
     */
    private String requestId;

    /**
     * success 通过, 其他为失败
     */
    private String state;

    /**
     * 分期商户号
     */
    private String installmentNumber;

    /**
     * 商户号申请时间
     */
    private Date merchantNumberTime;

    /**
     * 失败原因
     */
    private String errorMsg;
}
