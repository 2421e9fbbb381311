/*
 * Drives merchant onboarding for the LKL_POLY pay channel. A submitted form becomes an
 * LklPolyMerchant aggregate, which is saved, and the merchant's PayMerchantChannel row and audit
 * messages are kept in step with the outcome. A first submission creates both the signing record
 * and a NO_SIGNED channel row; later submissions update the stored record. The outcome arrives
 * through callBack, keyed by merchant number, or through refresh, which polls the remote side by
 * record id. Both mark the channel signed and set the default pay configuration on success, or
 * store a SignAuditMSg with the error text on failure.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.constant.CustomerConstant;
import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSg;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSgRepository;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.Address;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LegalRepresentative;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchant;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantId;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantInfo;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantRepository;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.QualificationPictureInfo;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.SettleInfo;
import com.brivitra.domain.mobilepay.signed.lklpoly.service.LklPolyMerchantDomainService;
import com.brivitra.domain.mobilepay.signed.lklpoly.service.model.LklPolyMerchantResult;
import com.brivitra.domain.mobilepay.signed.lklpoly.service.model.LklUpdateFeeCommand;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.merchant.domain.exception.MerchantNoExitException;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.application.command.LklCallBackCommand;
import com.brivitra.mobilepay.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.mobilepay.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.polypay.lakalapolypay.request.LklRefreshMerchantRequest;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;
import com.brivitra.promote.domain.manager.model.ManagerId;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 拉卡拉进件
 */
@Service
@Transactional
public class SignLklPolyMerchantApplication {
    private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantApplication.class);

    @Autowired
    private LklPolyMerchantRepository lklPolyMerchantRepository  ;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository  ;

    @Autowired
    private LklPolyMerchantDomainService lklPolyMerchantDomainService  ;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * Supplies the settle period and the callback domain; each lookup falls back to an empty
     * string when its property is unset.
     */
    @Autowired
    private Environment environment;

    public void submitSignInformation(SubmitSignLklPolyInformationCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        LklPolyMerchant old = lklPolyMerchantRepository.fromMerchantId(merchantId);
        LklPolyMerchant lklPolyMerchant = getLklPolyMerchant(command);
        lklPolyMerchant.submitInfo(old, command.isLastStep());

        // Only a first submission saves the new aggregate and opens an LKL_POLY channel row in
        // NO_SIGNED state, so repeat submissions through this method add no second channel row.
        if (old == null) {
            lklPolyMerchantRepository.save(lklPolyMerchant);

            PayMerchantChannel payMerchantChannel = new PayMerchantChannel(
                    PayChannelConstant.LKL_POLY,
                    merchantId,
                    PayMerchantChannel.Status.NO_SIGNED
            );
            payMerchantChannelRepository.save(payMerchantChannel);
        }else {
            // For step 2, a null union-pay wallet fee on the stored record is written by its own
            // repository call before the general update.
            if (command.getStep() == 2){//银联钱包费率为空时单独置空
                if (old.getSettleInfo().getUnionpayWalletFee() == null){
                    lklPolyMerchantRepository.updateUnionpayWalletFeeNull(old.getId());
                }
            }
            // In this branch only old is written, so whatever submitInfo applied to old is what
            // gets stored, and the freshly built lklPolyMerchant is discarded.
            lklPolyMerchantRepository.update(old);
        }
    }

    /**
     * Copies the same-named properties of the application command into the domain's
     * LklUpdateFeeCommand; target properties without a matching source keep their defaults.
     */
    public LklPolyMerchantResult updateFee(SubmitSignLklPolyUpdateFeeCommand command){
        LklUpdateFeeCommand feeCommand = new LklUpdateFeeCommand();
        BeanUtils.copyProperties(command, feeCommand);
        return lklPolyMerchantDomainService.updateFee(feeCommand);
    }

    /**
     * Assembles the aggregate from flat command fields: address and legal representative go into
     * the merchant info, bank and fee fields into the settle info, and image fields into the
     * picture info.
     */
    private LklPolyMerchant getLklPolyMerchant(SubmitSignLklPolyInformationCommand command) {
        Address address = new Address(
                command.getProvinceCode(),
                command.getCityCode(),
                command.getCountyCode(),
                command.getAddress()
        );
        LegalRepresentative legalRepresentative = new LegalRepresentative(
                command.getLegalRepresentativeName(),
                command.getCertificateType(),
                command.getCertificateNumber(),
                command.getCertificateStart(),
                command.getCertificateEnd(),
                command.getCertificateIsLong(),
                command.getContactMobile()
        );
        LklPolyMerchantInfo lklPolyMerchantInfo = new LklPolyMerchantInfo(
                command.getLakalaMerchantName(),
                command.getBizName(),
                command.getBusinessLicenseNumber(),
                address,
                command.getMccCode(),
                command.getBizContent(),
                legalRepresentative
        );
        // The settle period comes from configuration, not from the command; if
        // lkl.poly.settleperiod is unset, an empty string is passed.
        SettleInfo settleInfo = new SettleInfo(
                command.getOpenningBankNo(),
                command.getOpenningBankName(),
                command.getClearingBankNo(),
                command.getAccountNo(),
                command.getAccountName(),
                command.getAccountKind(),
                command.getIdCard(),
                environment.getProperty("lkl.poly.settleperiod","") ,
                command.getWechatPayFee(),
                command.getAlipayWalletFee(),
                command.getUnionpayWalletFee()
        );
        QualificationPictureInfo pictureInfo = new QualificationPictureInfo(
                command.getImgIdCardFront(),
                command.getImgIdCardBehind(),
                command.getImgPassport(),
                command.getImgBankCard(),
                command.getImgBusinessLicence(),
                command.getImgPersonalPhoto(),
                command.getImgLintel(),
                command.getImgStore(),
                command.getImgCashier(),
                command.getImgAgreement()
        );
        // The callback URL is the agent.web.domain property followed by the fixed path. For
        // example, a domain value D gives D/api/lkl-poly-signed/callback, and with the property
        // unset only the path remains.
        return new LklPolyMerchant(
                new MerchantId(command.getMerchantId()),
                null,
                environment.getProperty("agent.web.domain","")+"/api/lkl-poly-signed/callback",
                lklPolyMerchantInfo,
                settleInfo,
                pictureInfo
        );

    }

    public LklPolyMerchantResult submitToLklAudit(Long merchantId) {
        return lklPolyMerchantDomainService.submitToLklAudit(merchantId)  ;
    }

    /**
     * Handles the audit result for the record matching the merchant number and returns that
     * record's merchant id. An unknown number raises MerchantNoExitException before anything is
     * written.
     */
    public Long callBack(LklCallBackCommand command) {
        String merchantNum = command.getMerchantNum();
        LklPolyMerchant polyMerchant = lklPolyMerchantRepository.fromMerchantNum(merchantNum);
        if (polyMerchant == null){
            throw new MerchantNoExitException();
        }
        // Only the exact string T counts as success; any other value, including null, takes the
        // failure branch.
        if ("T".equals(command.getIsSuccess())){
            // On success the record is marked audited, the LKL_POLY channel is flipped to signed,
            // and that channel becomes the merchant's default pay configuration.
            polyMerchant.auditSuccess();
            PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(
                    polyMerchant.getMerchantId(),
                    PayChannelConstant.LKL_POLY
                    );
            channel.signed();
            payMerchantChannelRepository.update(channel) ;
            payConfigurationDomainService.setDefaultPayConf(
                    polyMerchant.getMerchantId().getId(),
                    PayChannelConstant.LKL_POLY
            );
        }else {
            // On failure the error text goes onto the record and into a SignAuditMSg. The last
            // argument sits where SignMyBankMerchantApplication passes a manager id, and here it
            // is fixed at 0.
            polyMerchant.auditFail(command.getErrorMsg());
            SignAuditMSg signAuditMSg =new SignAuditMSg(
                    polyMerchant.getMerchantId(),
                    PayChannelConstant.LKL_POLY,
                    command.getErrorMsg(),
                    0L
            );
            signAuditMSgRepository.save(signAuditMSg);
        }
        // The record is updated in both branches, after the channel or audit-message writes.
        lklPolyMerchantRepository.update(polyMerchant);
        return polyMerchant.getMerchantId().getId();
    }

    public LklPolyMerchant fromId(Long id){
        return lklPolyMerchantRepository.fromId(new LklPolyMerchantId(id));
    }

    public List<LklBankInfoDTO> searchBankInfo(String bankNameOrOpenningBank) {
        return lklPolyMerchantDomainService.searchBankInfo(bankNameOrOpenningBank);
    }

    /**
     * Fails fast on a null record id; the manager id is wrapped as given.
     */
    public void reject(Long managerId, Long id, String message) {
        Objects.requireNonNull(id, "签约id不能为空");
        lklPolyMerchantDomainService.reject(new ManagerId(managerId),new LklPolyMerchantId(id),message);
    }

    /**
     * Polls the remote side for the state of an existing record by its merchant number and returns
     * the raw response in every case.
     */
    public LklRefreshMerchantResponse refresh(Long id){
        Objects.requireNonNull(id, "签约id不能为空");
        LklPolyMerchant polyMerchant = lklPolyMerchantRepository.fromId(new LklPolyMerchantId(id));
        LklRefreshMerchantRequest request = new LklRefreshMerchantRequest();
        // The request carries the fixed customer app id, a fixed nonce and the record's merchant
        // number. It is executed through a PolyModelClient built with the customer key.
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr("1");
        request.setMerchantNum(polyMerchant.getMerchantNum());
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        LklRefreshMerchantResponse response = polyClient.execute(request);
        // Local state changes only when the call itself reports T; otherwise nothing is written.
        if ("T".equals(response.getIsSuccess())){
            polyMerchant.refreshInfo(response.getStatus(),response.getErrorMsg());
            lklPolyMerchantRepository.update(polyMerchant);
            // Status 2 follows the same path as a successful callBack. Any other status, once
            // refreshInfo has stored it, records a SignAuditMSg with the response's error message.
            if ("2".equals(response.getStatus())){
                PayMerchantChannel channel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(
                        polyMerchant.getMerchantId(),
                        PayChannelConstant.LKL_POLY
                );
                channel.signed();
                payMerchantChannelRepository.update(channel) ;
                payConfigurationDomainService.setDefaultPayConf(
                        polyMerchant.getMerchantId().getId(),
                        PayChannelConstant.LKL_POLY
                );
            }else {
                SignAuditMSg signAuditMSg =new SignAuditMSg(
                        polyMerchant.getMerchantId(),
                        PayChannelConstant.LKL_POLY,
                        response.getErrorMsg(),
                        0L
                );
                signAuditMSgRepository.save(signAuditMSg);
            }
        }
        return response;
    }

}
