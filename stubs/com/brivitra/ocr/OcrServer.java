/*
 * Stand-in for the photo recognition (OCR) service that AIQuery posts to: a small HTTP server on
 * localhost (port: setting ai.ocr.port), started and stopped with the application. It reads the
 * posted {"image": base64, "imgType": ...}, takes the image as UTF-8 "key:value" lines and answers
 * {"success":true,"data":{key: value, ...}}, or {"success":false} when it reads no such line.
 */
package com.brivitra.ocr;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import jakarta.annotation.PreDestroy;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

@Component
public class OcrServer {

    private final HttpServer server;

    public OcrServer(@Value("${ai.ocr.port}") int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::recognise);
        server.start();
    }

    private void recognise(HttpExchange exchange) throws IOException {
        JSONObject request = JSONObject.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String image = new String(Base64.getDecoder().decode(request.getString("image")), StandardCharsets.UTF_8);
        JSONObject data = new JSONObject();
        for (String line : image.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                data.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("success", !data.isEmpty());
        if (!data.isEmpty()) {
            answer.put("data", data);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @PreDestroy
    public void stop() {
        server.stop(0);
    }
}
