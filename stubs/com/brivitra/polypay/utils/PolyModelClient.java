/*
 * Client of the Lakala poly gateway (in-process stand-in): signs each request with the customer's
 * key and hands it to LklPolyGateway, which checks the signature and answers it.
 */
package com.brivitra.polypay.utils;

import com.alibaba.fastjson.JSON;
import com.brivitra.polypay.lakalapolypay.LklPolyGateway;
import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

public class PolyModelClient implements PolyClient {

    private final String key;

    public PolyModelClient(String key) {
        this.key = key;
    }

    @Override
    public <T extends PolyResponse> T execute(PolyRequest<T> request) {
        return LklPolyGateway.receive(request, sign(request, key));
    }

    /**
     * MD5 (upper case) of the request's JSON followed by "&key=" and the key.
     */
    public static String sign(Object request, String key) {
        String text = JSON.toJSONString(request) + "&key=" + key;
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
