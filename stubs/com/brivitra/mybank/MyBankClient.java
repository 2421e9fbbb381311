/*
 * Stand-in for MyBank (网商银行): its merchant API client and the bank's server in one, in process.
 * It sends SMS captchas (kept per mobile), takes registrations (checking the captcha sent to the
 * principal's mobile), assigns MyBank's merchant number, keeps each application with its review
 * status and freeze state, and answers from what it holds. review(...) is the bank's back office:
 * it sets the review outcome, for tests and tries.
 */
package com.brivitra.mybank;

import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankMerchantAccount;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankMerchantInfo;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankMerchantPhoto;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankServiceFee;
import com.brivitra.domain.mobilepay.signed.mybank.service.model.MyBankMerchantResult;
import org.springframework.stereotype.Component;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

@Component
public class MyBankClient {

    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private final Map<String, Application> applications = new ConcurrentHashMap<>();

    private final AtomicLong merchantNo = new AtomicLong(226801000000000L);

    public void sendSmsCode(String mobile) {
        smsCodes.put(mobile, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
    }

    /**
     * The last code the mobile received (what the merchant reads on the phone).
     */
    public String receivedSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public MyBankMerchantResult register(MyBankMerchantInfo info, MyBankMerchantAccount account, MyBankMerchantPhoto photo,
                                         List<MyBankServiceFee> fees, String smsCode) {
        if (smsCode == null || !smsCodes.remove(info.getPrincipalDetail().getPrincipalMobile(), smsCode)) {
            return new MyBankMerchantResult(false, "短信验证码错误", null, null);
        }
        String id = String.valueOf(merchantNo.incrementAndGet());
        applications.put(id, new Application(info, account, photo, fees));
        return query(id);
    }

    public MyBankMerchantResult query(String myBankMerchantId) {
        Application application = myBankMerchantId == null ? null : applications.get(myBankMerchantId);
        if (application == null) {
            return new MyBankMerchantResult(false, "商户不存在", null, null);
        }
        return new MyBankMerchantResult(true, application.message, application.status, myBankMerchantId);
    }

    public MyBankMerchantResult freeze(String myBankMerchantId, boolean frozen, String reason) {
        Application application = myBankMerchantId == null ? null : applications.get(myBankMerchantId);
        if (application == null || application.status != 1) {
            return new MyBankMerchantResult(false, "商户未入驻", null, myBankMerchantId);
        }
        application.frozen = frozen;
        application.message = reason;
        return query(myBankMerchantId);
    }

    /**
     * The bank's review of the application: passed or failed with a message.
     */
    public void review(String myBankMerchantId, boolean passed, String message) {
        Application application = applications.get(myBankMerchantId);
        application.status = (byte) (passed ? 1 : 2);
        application.message = message;
    }

    private static class Application {
        final MyBankMerchantInfo info;
        final MyBankMerchantAccount account;
        final MyBankMerchantPhoto photo;
        final List<MyBankServiceFee> fees;
        /** 0 审核中, 1 通过, 2 失败 */
        byte status;
        boolean frozen;
        String message;

        Application(MyBankMerchantInfo info, MyBankMerchantAccount account, MyBankMerchantPhoto photo, List<MyBankServiceFee> fees) {
            this.info = info;
            this.account = account;
            this.photo = photo;
            this.fees = fees;
        }
    }
}
