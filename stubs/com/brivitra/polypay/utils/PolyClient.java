/*
 * Client of the Lakala poly (拉卡拉聚合) gateway, part of its in-process stand-in (see LklPolyGateway).
 */
package com.brivitra.polypay.utils;

public interface PolyClient {

    <T extends PolyResponse> T execute(PolyRequest<T> request);
}
