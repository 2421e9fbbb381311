/*
 * Drives a merchant's MyBank signing record through MyBankClient and writes the outcome back.
 * Registration and status queries both end in store, which records MyBank's answer only when the
 * call succeeded. On approval, store also marks the merchant signed on the MyBank pay channel and
 * sets its default pay configuration. Freezing and unfreezing call MyBank first and change the
 * stored merchant status only after MyBank accepts; a refusal becomes a BaseException carrying
 * MyBank's message.
 */
package com.brivitra.domain.mobilepay.signed.mybank.service;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchant;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantRepository;
import com.brivitra.domain.mobilepay.signed.mybank.service.model.MyBankMerchantResult;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mybank.MyBankClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps a merchant's MyBank signing record in step with MyBank: registration, result, freezing.
 */
@Service
public class SignMyBankMerchantDomainService {

    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    @Autowired
    private MyBankClient myBankClient;

    /**
     * Stores a manager's edit of the record and its fees.
     */
    public void update(Long managerId, SignMyBankMerchant merchant) {
        signMyBankMerchantRepository.update(merchant);
        // Fees get their own write, which inserts or replaces each fee by merchant, pay channel
        // and fee type.
        signMyBankMerchantRepository.updateFees(merchant.getServiceFees());
    }

    /**
     * Registers the merchant at MyBank with the SMS captcha sent to the principal's mobile.
     */
    public MyBankMerchantResult submit(Long managerId, SignMyBankMerchant merchant, String captcha) {
        // The record's three step parts and its fees are sent as stored, and MyBank's answer then
        // goes through store just like a query's.
        return store(merchant, myBankClient.register(merchant.getMerchantInfo(), merchant.getMerchantAccount(),
                merchant.getMerchantPhoto(), merchant.getServiceFees(), captcha));
    }

    public MyBankMerchantResult resultQuery(SignMyBankMerchant merchant) {
        // Asks MyBank by the merchant number that a successful answer stored on the record.
        return store(merchant, myBankClient.query(merchant.getMyBankMerchantId()));
    }

    public void sendCaptcha(String mobile) {
        myBankClient.sendSmsCode(mobile);
    }

    public void freeze(SignMyBankMerchant merchant, Byte merStatus, String message) {
        enable(merchant, merStatus, message, true);
    }

    public void unfreeze(SignMyBankMerchant merchant, Byte merStatus, String message) {
        enable(merchant, merStatus, message, false);
    }

    private void enable(SignMyBankMerchant merchant, Byte merStatus, String message, boolean frozen) {
        MyBankMerchantResult result = myBankClient.freeze(merchant.getMyBankMerchantId(), frozen, message);
        if (!result.isSuccess()) {
            // A refused call stops here, so the stored merchant status changes only after MyBank
            // accepts.
            throw new BaseException("", result.getMessage());
        }
        // The status passed in is stored as given; neither freeze nor unfreeze derives it from the
        // frozen flag.
        merchant.changeMerStatus(merStatus);
        signMyBankMerchantRepository.update(merchant);
    }

    /**
     * Keeps MyBank's answer; once approved, the merchant is signed on the MyBank channel.
     */
    private MyBankMerchantResult store(SignMyBankMerchant merchant, MyBankMerchantResult result) {
        // A failed call leaves the record untouched and is only handed back to the caller.
        if (result.isSuccess()) {
            // Status 1 gives APPROVED and 2 gives FAILED; any other status, for example 0, gives
            // SUBMITTED and keeps the record in MyBank's review.
            merchant.myBankResult(result.getMyBankMerchantId(), result.getStatus());
            signMyBankMerchantRepository.update(merchant);
            // Only approval signs the merchant on the channel, and the record is saved before the
            // channel changes.
            if (merchant.getSignStatus() == SignMyBankMerchant.SignStatus.APPROVED) {
                MerchantId merchantId = new MerchantId(merchant.getMerchantId());
                PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(merchantId, PayChannelConstant.MY_BANK);
                channel.signed();
                payMerchantChannelRepository.update(channel);
                // This runs after the channel is marked signed, so the default configuration can
                // point free entries at MyBank first.
                payConfigurationDomainService.setDefaultPayConf(merchant.getMerchantId(), PayChannelConstant.MY_BANK);
            }
        }
        // The caller gets MyBank's result whether or not it succeeded.
        return result;
    }
}
