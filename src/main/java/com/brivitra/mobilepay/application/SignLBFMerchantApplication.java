/*
 * Drives the LBF merchant signing lifecycle: staff edit the stored merchant info, submit it for
 * service review or on to LBF, reject it or delete it, and the aggregator platform reports the
 * outcome through callBack. Most methods follow one pattern: load the LBFMerchant by id, throw
 * LBFMerchantNotExistException if it is absent, call one state-changing method on it, then write
 * it back with lbfMerchantRepository.update. callBack and delete also touch the merchant's
 * PayMerchantChannel, and callBack resets the default pay configuration, all inside the
 * class-level transaction.
 */
package com.brivitra.mobilepay.application;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelId;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.lbf.model.AccountInfo;
import com.brivitra.domain.mobilepay.signed.lbf.model.BasicInfo;
import com.brivitra.domain.mobilepay.signed.lbf.model.BusinessInfo;
import com.brivitra.domain.mobilepay.signed.lbf.model.ImgQualificationInfo;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchant;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantId;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantRepository;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantSignStatusNotSupportException;
import com.brivitra.domain.mobilepay.signed.lbf.service.LBFMerchantNotExistException;
import com.brivitra.domain.mobilepay.signed.lbf.service.SignLBFMerchantDomainService;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.mobilepay.application.command.CallBackLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.DeleteLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.RejectLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.SubmitLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.SubmitToServiceLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.UpdateLBFMerchantInfoCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SignLBFMerchantApplication {

    private static final Logger log = LoggerFactory.getLogger(SignLBFMerchantApplication.class);

    /**
     * Spring injects these dependencies into the fields.
     */
    @Autowired
    private LBFMerchantRepository lbfMerchantRepository;

    @Autowired
    private SignLBFMerchantDomainService signLBFMerchantDomainService;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * 修改商户信息
     *
     * @param command
     */
    public void updateInfo(UpdateLBFMerchantInfoCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }

        // copyProperties copies every property whose name and type match from the flat command
        // into each new value object and skips the rest, so one command fills all four parts.
        // Renaming a command property silently leaves the matching field unset.
        BasicInfo basicInfo = new BasicInfo();
        BeanUtils.copyProperties(command, basicInfo);

        BusinessInfo businessInfo = new BusinessInfo();
        BeanUtils.copyProperties(command, businessInfo);

        AccountInfo accountInfo = new AccountInfo();
        BeanUtils.copyProperties(command, accountInfo);

        ImgQualificationInfo imgQualificationInfo = new ImgQualificationInfo();
        BeanUtils.copyProperties(command, imgQualificationInfo);

        // This changes the aggregate only in memory; the repository update below writes it.
        lbfMerchant.update(basicInfo, businessInfo, accountInfo, imgQualificationInfo);

        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * 提交修改后的商户信息
     *
     * @param command
     */
    public void submitToService(SubmitToServiceLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }

        lbfMerchant.submitToService();

        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * 提交商户信息到商户平台
     *
     * @param command
     */
    public void submitToLbf(SubmitLBFMerchantCommand command) {
        // The domain service does all loading, status checking and saving for this step.
        signLBFMerchantDomainService.submitToLbf(new LBFMerchantId(command.getId()));
    }

    public void reject(RejectLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }

        lbfMerchant.reject(command.getRejectReason());

        lbfMerchantRepository.update(lbfMerchant);
    }

    public void callBack(CallBackLBFMerchantCommand command) {
        // The whole callback command is logged as JSON before the lookup, so even callbacks for
        // unknown request ids leave a trace.
        log.info("聚合平台回调参数：" + JSONObject.toJSONString(command));
        // Callbacks carry the requestId rather than the record id, so the merchant is found by
        // requestId.
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromRequestId(command.getRequestId());
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }

        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId());

        // Only the exact string "success" counts as passing. A null, "fail" or any other state
        // marks the channel unsigned and rejects the merchant with errorMsg.
        if ("success".equals(command.getState())) {
            payMerchantChannel.signed();
            lbfMerchant.pass(command.getInstallmentNumber(), command.getMerchantNumberTime());
        } else {
            payMerchantChannel.unSigned();
            lbfMerchant.reject(command.getErrorMsg());
        }

        payMerchantChannelRepository.update(payMerchantChannel);

        // The default pay configuration is reset for the merchant's channel on both outcomes,
        // after the channel status has been saved.
        payConfigurationDomainService.setDefaultPayConf(lbfMerchant.getMerchantId().getId(), lbfMerchant.getPayChannelId());

        // The merchant row is written last. A runtime exception in any earlier step also rolls
        // back the channel update, because all steps share one transaction.
        lbfMerchantRepository.update(lbfMerchant);
    }

    /**
     * 删除商户信息
     *
     * @param command
     */
    public void delete(DeleteLBFMerchantCommand command) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(new LBFMerchantId(command.getId()));
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }

        // Deletion is allowed only while the merchant is waiting for review, not signed or not
        // passed; any other status throws before anything is removed.
        if (!SignedStatus.WAIT_REVIEW.equals(lbfMerchant.getSignStatus())
                && !SignedStatus.NOT_SIGNED.equals(lbfMerchant.getSignStatus())
                && !SignedStatus.NOT_PASSED.equals(lbfMerchant.getSignStatus())) {
            throw new LBFMerchantSignStatusNotSupportException();
        }

        lbfMerchantRepository.deleteById(lbfMerchant.getId());

        // The channel lookup still works after deleteById because it reads the ids from the object
        // already loaded. A merchant with no channel is simply deleted on its own.
        PayMerchantChannel payChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(lbfMerchant.getMerchantId(), lbfMerchant.getPayChannelId());
        if (payChannel != null) {
            payMerchantChannelRepository.delete(payChannel.getId());
        }
    }

}
