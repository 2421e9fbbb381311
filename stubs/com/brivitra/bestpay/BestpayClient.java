/*
 * Stand-in for Bestpay (翼支付): its merchant-entry client and server in one, in process. It takes
 * personal merchant entries, assigns the Bestpay merchant number, keeps each application with its
 * review status and answers from them; review(...) sets the outcome of Bestpay's back-office
 * review. Its area list comes from the setting bestpay.areas ("code:name[:province code]").
 */
package com.brivitra.bestpay;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.commons.exception.BaseException;
import lombok.AllArgsConstructor;
import lombok.Getter;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Component
public class BestpayClient {

    public static final String AUDITING = "AUDITING";
    public static final String PASS = "PASS";
    public static final String REJECT = "REJECT";

    /** applications by merchant code (the caller's merchant id) */
    private final Map<String, Application> applications = new ConcurrentHashMap<>();

    private final AtomicLong sequence = new AtomicLong();

    @Value("${bestpay.areas}")
    private String[] areas;

    /**
     * A login number is a mobile number not entered for another merchant yet.
     */
    public void checkLoginNo(String loginNo) {
        checkLoginNo(loginNo, null);
    }

    public List<SignBestQueryProvinceCityDTO> queryProvince() {
        return areasUnder(null);
    }

    public List<SignBestQueryProvinceCityDTO> queryCity(String provinceCode) {
        return areasUnder(provinceCode);
    }

    /**
     * 个人商户预入驻 under a parent merchant; returns the assigned Bestpay merchant number.
     */
    public String enterPersonal(String merchantCode, Long parentMerchant, JSONObject info) {
        if (applications.containsKey(merchantCode)) {
            throw new BaseException("MERCHANT_EXISTS", "商户已入驻");
        }
        validate(merchantCode, info);
        String merchantNo = String.format("3%014d", sequence.incrementAndGet());
        applications.put(merchantCode, new Application(merchantCode, parentMerchant, merchantNo, info, AUDITING, null, false));
        return merchantNo;
    }

    public Application query(String merchantCode) {
        Application application = applications.get(merchantCode);
        if (application == null) {
            throw new BaseException("MERCHANT_NOT_FOUND", "商户不存在");
        }
        return application;
    }

    /**
     * Replaces the entered data; the application goes back to review.
     */
    public void updatePersonal(String merchantCode, JSONObject info) {
        Application application = query(merchantCode);
        validate(merchantCode, info);
        application.info = info;
        application.status = AUDITING;
        application.remark = null;
    }

    public void signProduct(String merchantCode) {
        Application application = query(merchantCode);
        if (!PASS.equals(application.status) || application.productSigned) {
            throw new BaseException("SIGN_REFUSED", application.productSigned ? "产品已签约" : "商户未审核通过");
        }
        application.productSigned = true;
    }

    /**
     * Bestpay's back office: the review outcome of an application.
     */
    public void review(String merchantCode, boolean passed, String remark) {
        Application application = query(merchantCode);
        application.status = passed ? PASS : REJECT;
        application.remark = remark;
    }

    private void validate(String merchantCode, JSONObject info) {
        checkLoginNo(info.getString("loginNo"), merchantCode);
        if (StringUtils.isBlank(info.getString("merchantName"))) {
            throw new BaseException("MERCHANT_NAME_EMPTY", "商户名称不能为空");
        }
    }

    private void checkLoginNo(String loginNo, String merchantCode) {
        if (loginNo == null || !loginNo.matches("1\\d{10}")) {
            throw new BaseException("LOGIN_NO_INVALID", "翼支付登录号格式错误");
        }
        for (Application application : applications.values()) {
            if (loginNo.equals(application.info.getString("loginNo")) && !application.merchantCode.equals(merchantCode)) {
                throw new BaseException("LOGIN_NO_USED", "翼支付登录号已被使用");
            }
        }
    }

    private List<SignBestQueryProvinceCityDTO> areasUnder(String provinceCode) {
        List<SignBestQueryProvinceCityDTO> list = new ArrayList<>();
        for (String area : areas) {
            String[] parts = area.split(":");
            if (Objects.equals(parts.length > 2 ? parts[2] : null, provinceCode)) {
                list.add(new SignBestQueryProvinceCityDTO(parts[0], parts[1]));
            }
        }
        return list;
    }

    @Getter
    @AllArgsConstructor
    public static class Application {

        private final String merchantCode;

        private final Long parentMerchant;

        private final String merchantNo;

        private JSONObject info;

        private String status;

        private String remark;

        private boolean productSigned;
    }
}
