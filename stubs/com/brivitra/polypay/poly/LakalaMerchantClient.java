/*
 * Stand-in for LaCara's merchant onboarding API (client and LaCara's server in one, in process):
 * keeps uploaded files under media ids, takes merchant applications, assigns LaCara's merchant
 * number and keeps each application with its review status. review(...) is LaCara's back office:
 * it sets the outcome and returns the notification LaCara would send.
 */
package com.brivitra.polypay.poly;

import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;
import org.springframework.stereotype.Component;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Component
public class LakalaMerchantClient {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final Map<String, Application> applications = new ConcurrentHashMap<>();

    private final AtomicLong merchantNumbers = new AtomicLong(822000000000000L);

    /**
     * Keeps the file; returns its media id.
     */
    public String upload(byte[] file, String filename) {
        if (file == null || file.length == 0) {
            throw new IllegalArgumentException("文件为空: " + filename);
        }
        String mediaId = UUID.randomUUID().toString().replace("-", "");
        files.put(mediaId, file);
        return mediaId;
    }

    /**
     * Takes an application with the media ids of its photos; returns the assigned merchant number.
     */
    public String apply(List<String> mediaIds) {
        if (mediaIds.isEmpty() || !files.keySet().containsAll(mediaIds)) {
            throw new IllegalArgumentException("未上传的文件: " + mediaIds);
        }
        String merchantNo = String.valueOf(merchantNumbers.incrementAndGet());
        applications.put(merchantNo, new Application(List.copyOf(mediaIds), null));
        return merchantNo;
    }

    /**
     * Back office: ends the review of an application under review.
     */
    public LakalaMerchantNotifyRequest review(String merchantNo, boolean passed, String message) {
        Application application = applications.get(merchantNo);
        if (application == null || application.status() != null) {
            throw new IllegalStateException("没有审核中的进件: " + merchantNo);
        }
        String status = passed ? LakalaMerchantNotifyRequest.SUCCESS : "FAIL";
        applications.put(merchantNo, new Application(application.mediaIds(), status));
        return new LakalaMerchantNotifyRequest(merchantNo, status, message);
    }

    private record Application(List<String> mediaIds, String status) {
    }
}
