/*
 * Stand-in for the LBF (乐百分) aggregator platform, its client and its server in one, in process:
 * it takes a merchant application, gives it a request id, keeps it with its state, and has one
 * method for the platform's review outcome (its back office) that answers with the callback the
 * platform then sends, with a new installment merchant number when passed.
 */
package com.brivitra.lbf.platform;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.mobilepay.application.command.CallBackLBFMerchantCommand;
import org.springframework.stereotype.Component;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Component
public class LbfPlatformClient {

    private final Map<String, Application> applications = new ConcurrentHashMap<>();

    private final AtomicLong installmentNumbers = new AtomicLong();

    /**
     * Takes the merchant's application into review; returns its request id.
     */
    public String apply(JSONObject merchant) {
        String requestId = UUID.randomUUID().toString().replace("-", "");
        applications.put(requestId, new Application(merchant, null));
        return requestId;
    }

    /**
     * The application of requestId as the platform received it, or null.
     */
    public JSONObject application(String requestId) {
        Application application = applications.get(requestId);
        return application == null ? null : application.merchant();
    }

    /**
     * The platform's review of an application still in review: the callback it sends, "success"
     * with the new installment number and its time, else "fail" with the reason.
     */
    public CallBackLBFMerchantCommand review(String requestId, boolean passed, String errorMsg) {
        Application application = applications.get(requestId);
        if (application == null || application.outcome() != null) {
            throw new IllegalStateException("no application in review: " + requestId);
        }
        CallBackLBFMerchantCommand outcome = new CallBackLBFMerchantCommand();
        outcome.setRequestId(requestId);
        outcome.setState(passed ? "success" : "fail");
        if (passed) {
            outcome.setInstallmentNumber(String.format("LFQ%08d", installmentNumbers.incrementAndGet()));
            outcome.setMerchantNumberTime(new Date());
        } else {
            outcome.setErrorMsg(errorMsg);
        }
        applications.put(requestId, new Application(application.merchant(), outcome));
        return outcome;
    }

    private record Application(JSONObject merchant, CallBackLBFMerchantCommand outcome) {
    }
}
