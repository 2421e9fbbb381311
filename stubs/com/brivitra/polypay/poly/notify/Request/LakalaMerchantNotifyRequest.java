/*
 * Stand-in for LaCara's onboarding notification body (what LaCara posts when its review of a
 * merchant application ends), as LakalaMerchantClient builds it.
 */
package com.brivitra.polypay.poly.notify.Request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class LakalaMerchantNotifyRequest {

    public static final String SUCCESS = "SUCCESS";

    /**
     * 拉卡拉商户号
     */
    private String merchantNo;

    /**
     * 审核结果: SUCCESS 通过, 其它 拒绝
     */
    private String status;

    /**
     * 审核意见
     */
    private String message;
}
