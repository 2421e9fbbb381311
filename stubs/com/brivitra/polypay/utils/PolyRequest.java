/*
 * A request to the Lakala poly gateway, part of its in-process stand-in (see LklPolyGateway).
 */
package com.brivitra.polypay.utils;

public interface PolyRequest<T extends PolyResponse> {

    /** 接入方id, 网关据此取签名密钥 */
    String getAppId();

    /** 本接口的应答类型 */
    Class<T> responseClass();
}
