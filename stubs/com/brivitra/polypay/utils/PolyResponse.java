/*
 * Answer of the Lakala poly gateway, part of its in-process stand-in (see LklPolyGateway).
 */
package com.brivitra.polypay.utils;

import lombok.Data;

@Data
public class PolyResponse {

    /** T 成功, F 失败 */
    private String isSuccess;

    private String errorMsg;
}
