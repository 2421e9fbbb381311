package com.brivitra.domain.mobilepay.signed.lbf.service;

import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchant;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantId;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantRepository;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantSignStatusNotSupportException;
import com.brivitra.lbf.platform.LbfPlatformClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignLBFMerchantDomainService {

    @Autowired
    private LBFMerchantRepository lbfMerchantRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private LbfPlatformClient lbfPlatformClient;

    /**
     * 提交商户信息到聚合平台: only a reviewed application (待审核); the platform's outcome comes
     * back through the callback with the request id kept here, and it signs the merchant's
     * channel, which is created unsigned if missing.
     */
    public void submitToLbf(LBFMerchantId id) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(id);
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }
        if (!SignedStatus.WAIT_REVIEW.equals(lbfMerchant.getSignStatus())) {
            throw new LBFMerchantSignStatusNotSupportException();
        }

        lbfMerchant.submitted(lbfPlatformClient.apply(lbfMerchant));

        if (payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId()) == null) {
            payMerchantChannelRepository.save(new PayMerchantChannel(lbfMerchant.getPayChannelId(), lbfMerchant.getMerchantId(), PayMerchantChannel.Status.NO_SIGNED));
        }
        lbfMerchantRepository.update(lbfMerchant);
    }
}
