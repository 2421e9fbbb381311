/*
 * Stand-in for the Bestpay (翼支付) client's province/city answer (part of the BestpayClient
 * stand-in): one area of Bestpay's area list.
 */
package com.brivitra.bestpay.response;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SignBestQueryProvinceCityDTO {

    // 地区编码
    private String code;

    // 地区名称
    private String name;
}
