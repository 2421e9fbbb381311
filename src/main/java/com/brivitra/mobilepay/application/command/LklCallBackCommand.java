package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

/**
 * 拉卡拉审核结果回调
 */
@Data
public class LklCallBackCommand implements Command {

    /**
     * 拉卡拉商户号
     */
    private String merchantNum;

    /**
     * T 审核通过, 其他 审核失败
     */
    private String isSuccess;

    /**
     * 失败原因
     */
    private String errorMsg;
}
