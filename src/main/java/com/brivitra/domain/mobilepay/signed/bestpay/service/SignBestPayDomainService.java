/*
 * Wraps the BestpayClient calls for entering personal merchants. It applies their results to the
 * stored SignBestMerchant, the BEST_PAY PayMerchantChannel and the merchant's default pay
 * configuration. Calls that only report back to the caller go through call, which turns a
 * BaseException from the client into a failed BestPayResult; updatePersonal and callback let
 * exceptions through. callback signs with the sub-merchant number that acceptedPersonal stored, so
 * entry must come before a passing result.
 */
package com.brivitra.domain.mobilepay.signed.bestpay.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.bestpay.BestpayClient;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSg;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSgRepository;
import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchant;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchantRepostory;
import com.brivitra.domain.mobilepay.signed.bestpay.service.result.BestPayCheckResult;
import com.brivitra.domain.mobilepay.signed.bestpay.service.result.BestPayResult;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.merchant.domain.model.MerchantId;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.function.Supplier;

/**
 * Bestpay's merchant entry API for personal merchants: the merchant's id is its merchant code at
 * Bestpay, the merchant number Bestpay assigns becomes the sub-merchant number. Review results
 * (pulled or called back) move the application and the BEST_PAY channel.
 */
@Service
public class SignBestPayDomainService {

    @Autowired
    private BestpayClient bestpayClient;

    @Autowired
    private SignBestMerchantRepostory signBestMerchantRepostory;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * Any BaseException means the login number is unusable, and its message becomes the reason;
     * other exceptions reach the caller.
     */
    public BestPayCheckResult checkLoginNo(String loginNo) {
        try {
            bestpayClient.checkLoginNo(loginNo);
            return new BestPayCheckResult(true, null);
        } catch (BaseException e) {
            return new BestPayCheckResult(false, e.getMessage());
        }
    }

    public List<SignBestQueryProvinceCityDTO> searchProvince() {
        return bestpayClient.queryProvince();
    }

    public List<SignBestQueryProvinceCityDTO> searchCity(String provinceCode) {
        return bestpayClient.queryCity(provinceCode);
    }

    /**
     * 预入驻 of the stored personal application under the parent merchant.
     */
    public BestPayResult acceptedPersonal(Long merchantId, Long parentMerchant) {
        // The same merchant id is the lookup key here and the merchant code sent to Bestpay.
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId));
        if (signBestMerchant == null) {
            // Returns before calling Bestpay when no application was entered.
            return new BestPayResult(false, "商户未录入");
        }
        return call(() -> {
            // Bestpay is called first; mode, parent and merchant number are changed and stored
            // only if enterPersonal returns, so a refusal leaves the record untouched.
            String merchantNo = bestpayClient.enterPersonal(merchantId.toString(), parentMerchant, info(signBestMerchant));
            signBestMerchant.acceptApply(parentMerchant);
            // Leaves the status as it is; the application becomes SIGNED only when callback gets a
            // passing result.
            signBestMerchant.updateSigned(merchantNo);
            // update writes only the values that are set, so null fields keep their stored values.
            signBestMerchantRepostory.update(signBestMerchant);
            return merchantNo;
        });
    }

    /**
     * Reads the review status at Bestpay and takes it over.
     */
    public BestPayResult refreshPersonal(Long merchantId) {
        return call(() -> {
            BestpayClient.Application application = bestpayClient.query(merchantId.toString());
            // Goes through callback, so pulled and pushed results follow the same rules; the
            // result message is Bestpay's status text.
            callback(application.getMerchantCode(), application.getStatus(), application.getRemark());
            return application.getStatus();
        });
    }

    public BestPayResult signProd(Long merchantId) {
        return call(() -> {
            bestpayClient.signProduct(merchantId.toString());
            // A success carries no message.
            return null;
        });
    }

    /**
     * Sends the edited data of an application entered at Bestpay (it has a parent merchant);
     * Bestpay's refusal is thrown.
     */
    public void updatePersonal(SignBestMerchant signBestMerchant) {
        // An application without a parent merchant (not entered yet, or switched to merchant mode)
        // is not sent.
        if (signBestMerchant.getParentMerchant() != null) {
            bestpayClient.updatePersonal(signBestMerchant.getMerchantId().getId().toString(), info(signBestMerchant));
        }
    }

    /**
     * A review result: passed signs the application and the channel; rejected keeps the remark as
     * an audit message. A result already taken over changes nothing.
     */
    public void callback(String merchantCode, String status, String systemOutRemark) {
        // merchantCode is the merchant id sent at entry; a code that is not a number throws
        // NumberFormatException.
        MerchantId merchantId = new MerchantId(Long.valueOf(merchantCode));
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(merchantId);
        // The status check turns a repeated PASS into a no-op, for example a callback that arrives
        // after refreshPersonal has already signed the application.
        if (BestpayClient.PASS.equals(status) && signBestMerchant.getSignedStatus() != SignedStatus.SIGNED) {
            // Passes the stored sub-merchant number back, so only the status changes.
            signBestMerchant.signedSuccess(signBestMerchant.getSubMerchant());
            signBestMerchantRepostory.update(signBestMerchant);
            // The channel row is created as SIGNED when it is missing; otherwise it is switched to
            // SIGNED.
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(merchantId, PayChannelConstant.BEST_PAY);
            if (payMerchantChannel == null) {
                payMerchantChannelRepository.save(new PayMerchantChannel(PayChannelConstant.BEST_PAY, merchantId, PayMerchantChannel.Status.SIGNED));
            } else {
                payMerchantChannel.signed();
                payMerchantChannelRepository.update(payMerchantChannel);
            }
            // Runs last, after the application and the channel are stored as signed.
            payConfigurationDomainService.setDefaultPayConf(merchantId.getId(), PayChannelConstant.BEST_PAY);
        } else if (BestpayClient.REJECT.equals(status) && signBestMerchant.getSignedStatus() != SignedStatus.NOT_PASSED) {
            signBestMerchant.notPassed();
            signBestMerchantRepostory.update(signBestMerchant);
            // Creator 0 marks an entry from the system or a channel callback.
            signAuditMSgRepository.save(new SignAuditMSg(merchantId, PayChannelConstant.BEST_PAY, systemOutRemark, 0L));
        }
    }

    /**
     * Bestpay's answer as a result; its refusal as a failed one.
     */
    private BestPayResult call(Supplier<String> call) {
        // Only BaseException is caught; other runtime exceptions reach the caller.
        try {
            return new BestPayResult(true, call.get());
        } catch (BaseException e) {
            return new BestPayResult(false, e.getMessage());
        }
    }

    /**
     * The application's data as sent to Bestpay.
     */
    private JSONObject info(SignBestMerchant signBestMerchant) {
        JSONObject info = new JSONObject();
        // bestAccount is not sent; the sections are merged in this order, so a key found in two
        // sections takes the later section's value.
        for (Object part : new Object[]{signBestMerchant.getBestBasic(), signBestMerchant.getBestBusiness(), signBestMerchant.getBestPersonal()}) {
            if (part != null) {
                info.putAll((JSONObject) JSON.toJSON(part));
            }
        }
        return info;
    }
}
