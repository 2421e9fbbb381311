/*
 * In-process stand-in of the Lakala poly (拉卡拉聚合) gateway, the provider's server side. It checks
 * the app id and the signature of each request, registers merchants (assigning the merchant number
 * and keeping the application with its review status), takes fee change applications, answers
 * status queries from what it holds and bank searches from its bank directory (BANKS). review() is
 * the provider's back office: it sets the review outcome of a merchant, for tests and tries.
 */
package com.brivitra.polypay.lakalapolypay;

import com.brivitra.polypay.lakalapolypay.request.LklAddMerchantRequest;
import com.brivitra.polypay.lakalapolypay.request.LklBankInfoRequest;
import com.brivitra.polypay.lakalapolypay.request.LklRefreshMerchantRequest;
import com.brivitra.polypay.lakalapolypay.request.LklUpdateFeeRequest;
import com.brivitra.polypay.lakalapolypay.response.LklAddMerchantResponse;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoResponse;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.utils.PolyModelClient;
import com.brivitra.polypay.utils.PolyRequest;
import com.brivitra.polypay.utils.PolyResponse;
import org.springframework.beans.BeanUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class LklPolyGateway {

    /** 已开通的接入方: appId → 签名密钥 */
    private static final Map<String, String> CUSTOMERS = Map.of("mobilepay", "mobilepay-poly-key");

    private static final AtomicLong MERCHANT_NUM = new AtomicLong(System.currentTimeMillis());

    /** 商户号 → 进件申请与审核状态 */
    private static final Map<String, Merchant> MERCHANTS = new ConcurrentHashMap<>();

    /** 银行目录: 开户行名称, 开户行联行号, 清算行联行号 */
    private static final List<LklBankInfoDTO> BANKS = List.of(
            new LklBankInfoDTO("中国工商银行北京市分行营业部", "102100000030", "102100099996"),
            new LklBankInfoDTO("中国农业银行北京市分行营业部", "103100000018", "103100000026"),
            new LklBankInfoDTO("中国银行北京市分行营业部", "104100000045", "104100000004"),
            new LklBankInfoDTO("中国建设银行北京市分行营业部", "105100000025", "105100000017"),
            new LklBankInfoDTO("招商银行北京分行", "308100005019", "308584000013"));

    private LklPolyGateway() {
    }

    public static <T extends PolyResponse> T receive(PolyRequest<T> request, String sign) {
        T response = BeanUtils.instantiateClass(request.responseClass());
        String key = CUSTOMERS.get(request.getAppId());
        if (key == null || !PolyModelClient.sign(request, key).equals(sign)) {
            return fail(response, "签名错误");
        }
        response.setIsSuccess("T");
        if (request instanceof LklAddMerchantRequest add) {
            String merchantNum = "822" + MERCHANT_NUM.incrementAndGet();
            MERCHANTS.put(merchantNum, new Merchant(add));
            ((LklAddMerchantResponse) response).setMerchantNum(merchantNum);
        } else if (request instanceof LklBankInfoRequest search) {
            BANKS.stream().filter(bank -> contains(bank.getBankName(), search.getKeyword()) || contains(bank.getOpeningBank(), search.getKeyword()))
                    .forEach(bank -> ((LklBankInfoResponse) response).getBanks().add(new LklBankInfoDTO(bank.getBankName(), bank.getOpeningBank(), bank.getClearingBank())));
        } else if (request instanceof LklRefreshMerchantRequest refresh) {
            Merchant merchant = MERCHANTS.get(String.valueOf(refresh.getMerchantNum()));
            if (merchant == null) {
                return fail(response, "商户不存在");
            }
            ((LklRefreshMerchantResponse) response).setStatus(merchant.status);
            response.setErrorMsg(merchant.errorMsg);
        } else if (request instanceof LklUpdateFeeRequest fee) {
            Merchant merchant = MERCHANTS.get(String.valueOf(fee.getMerchantNum()));
            if (merchant == null) {
                return fail(response, "商户不存在");
            }
            BeanUtils.copyProperties(fee, merchant.application, "appId", "nonceStr");
        }
        return response;
    }

    /**
     * The provider's review of a registered merchant: passed (status 2) or rejected (status 3, with the reason).
     */
    public static void review(String merchantNum, boolean passed, String errorMsg) {
        Merchant merchant = MERCHANTS.get(merchantNum);
        if (merchant == null) {
            throw new IllegalArgumentException("商户不存在: " + merchantNum);
        }
        merchant.status = passed ? "2" : "3";
        merchant.errorMsg = passed ? null : errorMsg;
    }

    private static boolean contains(String value, String keyword) {
        return value != null && keyword != null && value.contains(keyword);
    }

    private static <T extends PolyResponse> T fail(T response, String errorMsg) {
        response.setIsSuccess("F");
        response.setErrorMsg(errorMsg);
        return response;
    }

    private static class Merchant {

        private final LklAddMerchantRequest application;

        /** 1 审核中, 2 审核通过, 3 审核拒绝 */
        private volatile String status = "1";

        private volatile String errorMsg;

        Merchant(LklAddMerchantRequest application) {
            this.application = application;
        }
    }
}
