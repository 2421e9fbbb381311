/*
 * Runs a merchant's Chinaums onboarding across the sign record, the merchant's pay channel row and
 * the audit messages. The merchant records agreement images and submits, and staff then accept
 * with the Chinaums number or reject with a message. Both outcomes write the record first, then
 * bring the Chinaums channel row into line with its status and reset the default pay configuration
 * for that channel.
 */
package com.brivitra.domain.mobilepay.signed.chinaums.service;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSg;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSgRepository;
import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.chinaums.model.SignChinaumsMerchant;
import com.brivitra.domain.mobilepay.signed.chinaums.model.SignChinaumsMerchantId;
import com.brivitra.domain.mobilepay.signed.chinaums.model.SignChinaumsMerchantRepository;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.promote.domain.manager.model.ManagerId;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A merchant's Chinaums onboarding: the agreements are recorded step by step and submitted, then
 * staff accept it with the Chinaums number, which signs the merchant's channel, or reject it with
 * a message kept as the channel's audit message.
 */
@Service
public class SignChinaumsMerchantDomainService {

    @Autowired
    private SignChinaumsMerchantRepository signChinaumsMerchantRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    /**
     * The first step creates the merchant's record; a null image keeps the recorded one.
     */
    public void recordInfo(MerchantId merchantId, String imgTerminalSalesAgreement, String imgBankCardAgreement) {
        // One record per merchant: the first call creates it, and later calls update the same
        // record.
        SignChinaumsMerchant record = signChinaumsMerchantRepository.fromMerchantId(merchantId);
        if (record == null) {
            record = new SignChinaumsMerchant(merchantId);
            // The new record is saved in its initial NOT_SIGNED state before the images are
            // applied, so the single update below serves both the new and the existing case.
            signChinaumsMerchantRepository.save(record);
        }
        record.recordInfo(imgTerminalSalesAgreement, imgBankCardAgreement);
        signChinaumsMerchantRepository.update(record);
    }

    public void submit(MerchantId merchantId) {
        SignChinaumsMerchant record = signChinaumsMerchantRepository.fromMerchantId(merchantId);
        // Submitting without a stored record fails; in this service only recordInfo creates one.
        if (record == null) {
            throw new SignChinaumsMerchantNotExistException();
        }
        record.submit();
        signChinaumsMerchantRepository.update(record);
    }

    public void accept(SignChinaumsMerchantId id, String chinaumsNumber) {
        SignChinaumsMerchant record = fromId(id);
        // The status becomes SIGNED before signChannel reads it, so the channel row is marked
        // signed.
        record.accept(chinaumsNumber);
        signChinaumsMerchantRepository.update(record);
        signChannel(record);
    }

    public void reject(SignChinaumsMerchantId id, String message, ManagerId managerId) {
        SignChinaumsMerchant record = fromId(id);
        record.reject();
        signChinaumsMerchantRepository.update(record);
        // The message is kept as an audit message of the Chinaums channel, together with the
        // reviewing manager's raw id.
        signAuditMSgRepository.save(new SignAuditMSg(record.getMerchantId(), PayChannelConstant.CHAINUMS, message, managerId.getId()));
        // With status NOT_PASSED the channel row is marked unsigned, even when the merchant had
        // been signed before.
        signChannel(record);
    }

    public void updateChinaumsNumber(SignChinaumsMerchantId id, String chinaumsNumber) {
        SignChinaumsMerchant record = fromId(id);
        // Only the number changes; the channel row and pay configuration are left as they are.
        record.updateChinaumsNumber(chinaumsNumber);
        signChinaumsMerchantRepository.update(record);
    }

    private SignChinaumsMerchant fromId(SignChinaumsMerchantId id) {
        SignChinaumsMerchant record = signChinaumsMerchantRepository.fromId(id);
        if (record == null) {
            throw new SignChinaumsMerchantNotExistException();
        }
        return record;
    }

    /**
     * The merchant's Chinaums channel follows the record (signed only when accepted), and its pay
     * configuration follows the channel.
     */
    private void signChannel(SignChinaumsMerchant record) {
        // A merchant reviewed for the first time has no row yet, so one is created NO_SIGNED and
        // saved before its status is set.
        PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(record.getMerchantId(), PayChannelConstant.CHAINUMS);
        if (channel == null) {
            channel = new PayMerchantChannel(PayChannelConstant.CHAINUMS, record.getMerchantId(), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(channel);
        }
        // Any status other than SIGNED, such as NOT_PASSED after a reject, unsigns the channel.
        if (SignedStatus.SIGNED.equals(record.getSignStatus())) {
            channel.signed();
        } else {
            channel.unSigned();
        }
        payMerchantChannelRepository.update(channel);
        // Runs after the channel update on every accept and reject, passing the merchant's raw id.
        payConfigurationDomainService.setDefaultPayConf(record.getMerchantId().getId(), PayChannelConstant.CHAINUMS);
    }
}
