package com.brivitra.domain.mobilepay.signed.lbf.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchant;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantId;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantRepository;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantSignStatusNotSupportException;
import com.brivitra.lbf.platform.LbfPlatformClient;
import com.cloudrelation.agent.common.RSAUtils;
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

        // the platform gets the phone and account number plain (as the detail shows them); the record keeps them as stored
        JSONObject application = (JSONObject) JSON.toJSON(lbfMerchant);
        if (Byte.valueOf((byte) 1).equals(lbfMerchant.getEncrypted())) {
            application.getJSONObject("basicInfo").put("mobilePhone", RSAUtils.defaultDecrypt(lbfMerchant.getBasicInfo().getMobilePhone()));
            application.getJSONObject("accountInfo").put("accountNumber", RSAUtils.defaultDecrypt(lbfMerchant.getAccountInfo().getAccountNumber()));
        }
        lbfMerchant.submitted(lbfPlatformClient.apply(application));

        if (payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId()) == null) {
            payMerchantChannelRepository.save(new PayMerchantChannel(lbfMerchant.getPayChannelId(), lbfMerchant.getMerchantId(), PayMerchantChannel.Status.NO_SIGNED));
        }
        lbfMerchantRepository.update(lbfMerchant);
    }
}
