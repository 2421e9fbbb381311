/*
 * Holds a merchant code, a review status and a failure remark, all as strings, with @Data
 * supplying the accessors.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class SignBestCallbackCommand {

    /**
     *商户系统唯一标识
     */
    private String merchantCode;

    /**
     * 商户审核状态
     */
    private String status;

    /**
     * 如果审核失败，返回错误原因。
     */
    private String systemOutRemark;

}
