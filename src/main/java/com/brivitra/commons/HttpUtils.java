/*
 * Sends JSON POST requests through one shared HttpClient with a 10-second connect timeout and a
 * 30-second request timeout. It returns the response body as UTF-8 text whatever the status code.
 */
package com.brivitra.commons;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Plain HTTP calls to outside services.
 */
public class HttpUtils {

    /**
     * Built once and shared by every call.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private HttpUtils() {
    }

    /**
     * Posts a JSON body and returns the body of the answer.
     */
    public static String post(String url, String body) throws IOException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8))
                .build();
        try {
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again before wrapping the exception, so callers can still
            // see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
