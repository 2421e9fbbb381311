/*
 * Manages the multi-step onboarding record for the MY_BANK pay channel, one SignMyBankMerchant
 * looked up per merchant id. submitFirstStep must come first: it creates the record and, when
 * absent, a NO_SIGNED channel row. The later steps and the manager-side lookups fetch the existing
 * record and throw SignMyBankNotExistException if there is none. Steps two and three add account,
 * fees and photos, and step four hands the record to auditors. Managers can edit all steps at
 * once, submit with a captcha, query the result, reject with a notification, or freeze and
 * unfreeze approved merchants. Commands are mapped onto domain objects with BeanUtils plus
 * explicit enum conversions and fixed codes.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSg;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSgRepository;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.mybank.model.DealType;
import com.brivitra.domain.mobilepay.signed.mybank.model.MerchantType;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankMerchantAccount;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankMerchantInfo;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankMerchantPhoto;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankServiceFee;
import com.brivitra.domain.mobilepay.signed.mybank.model.PrincipalDetail;
import com.brivitra.domain.mobilepay.signed.mybank.model.SettleMode;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchant;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantEnableException;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantId;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantRepository;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankNotExistException;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankStatusException;
import com.brivitra.domain.mobilepay.signed.mybank.service.SignMyBankMerchantDomainService;
import com.brivitra.domain.mobilepay.signed.mybank.service.model.MyBankMerchantResult;
import com.brivitra.merchant.domain.model.Merchant;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.merchant.domain.model.MerchantRepository;
import com.brivitra.mobilepay.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.mobilepay.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.mobilepay.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.promote.domain.manager.model.ManagerId;
import com.brivitra.publicmodule.domain.message.model.Message;
import com.brivitra.publicmodule.domain.message.model.MessageRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 网商银行进件管理
 */
@Service
@Transactional
public class SignMyBankMerchantApplication {
    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantApplication.class);

    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private SignMyBankMerchantDomainService signMyBankMerchantDomainService;

    @Autowired
    private MerchantRepository merchantRepository;

    @Autowired
    private MessageRepository messageRepository;

    /**
     * The %s receives the merchant's name; rejectMessage appends a fixed failure notice after the
     * formatted text.
     */
    private static final String msgContentTemplate = "【微信服务商】下的商户:【%s】";

    /**
     * Creates the record on first call and otherwise overwrites only the first-step data, so this
     * step can be resubmitted any number of times.
     */
    public void submitFirstStep(SubmitMyBankFirstStepCommand command){
        Objects.requireNonNull(command);
        SignMyBankMerchant oldMerchant = signMyBankMerchantRepository.fromMerchantId(command.getMerchantId());
        MyBankMerchantInfo merchantInfo = getMyBankMerchantInfo(command);

        if(oldMerchant == null){
            oldMerchant = new SignMyBankMerchant(command.getMerchantId(), merchantInfo);
            signMyBankMerchantRepository.save(oldMerchant);

            // The channel row is checked before insertion, so a merchant that already has a
            // MY_BANK channel row keeps it instead of getting a duplicate.
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.MY_BANK);
            if(payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(
                        PayChannelConstant.MY_BANK,
                        new MerchantId(command.getMerchantId()),
                        PayMerchantChannel.Status.NO_SIGNED
                );
                payMerchantChannelRepository.save(payMerchantChannel);
            }
        }else{
            oldMerchant.setFirstStep(merchantInfo);
            signMyBankMerchantRepository.update(oldMerchant);
        }
    }

    /**
     * Unlike the class-level setting, rollbackFor = Exception.class also rolls back on checked
     * exceptions. This keeps the record update and the separate fee write from committing apart.
     */
    @Transactional(value = "transactionManager", rollbackFor = Exception.class)
    public void submitSecondStep(SubmitMyBankSecondStepCommand command){
        Objects.requireNonNull(command);
        SignMyBankMerchant oldMerchant = getMerchantByMerchantId(command.getMerchantId());
        MyBankMerchantAccount account = getMerchantAccount(command);
        List<MyBankServiceFee> serviceFees = getServiceFees(command);

        // setSecondStep runs before both writes, so updateFees persists the fee list as the
        // aggregate holds it after this step.
        oldMerchant.setSecondStep(account, serviceFees);
        signMyBankMerchantRepository.update(oldMerchant);
        signMyBankMerchantRepository.updateFees(oldMerchant.getServiceFees());
    }

    public void submitThirdStep(SubmitMyBankThirdStepCommand command){
        Objects.requireNonNull(command);
        SignMyBankMerchant oldMerchant = getMerchantByMerchantId(command.getMerchantId());
        MyBankMerchantPhoto merchantPhoto = new MyBankMerchantPhoto();
        // The photo object receives every same-named property of the third-step command; the
        // agreed flag is passed separately.
        BeanUtils.copyProperties(command, merchantPhoto);
        oldMerchant.setThirdStep(merchantPhoto, command.getAgreed());
        signMyBankMerchantRepository.update(oldMerchant);
    }

    /**
     * Requires an existing record; the agreed flag is handed to the aggregate, which decides
     * whether the record can go to auditors.
     */
    public void submitFourthStep(Long merchantId, Byte agreed) {
        SignMyBankMerchant myBankMerchant = getMerchantByMerchantId(merchantId);

        myBankMerchant.submitToAuditor(agreed);
        signMyBankMerchantRepository.update(myBankMerchant);
    }

    /**
     * Rebuilds all three steps in memory in form order, then persists through the domain service
     * with the manager id instead of the repository. All three commands are therefore needed and
     * must share the merchant's data.
     */
    public void editToMyBank(Long managerId, Long merchantId, SubmitMyBankFirstStepCommand first,
                             SubmitMyBankSecondStepCommand second, SubmitMyBankThirdStepCommand third) {
        SignMyBankMerchant myBankMerchant = getMerchantByMerchantId(merchantId);
        MyBankMerchantInfo merchantInfo = getMyBankMerchantInfo(first);
        MyBankMerchantAccount account = getMerchantAccount(second);
        MyBankMerchantPhoto merchantPhoto = new MyBankMerchantPhoto();
        BeanUtils.copyProperties(third, merchantPhoto);
        List<MyBankServiceFee> serviceFees = getServiceFees(second);

        myBankMerchant.setFirstStep(merchantInfo);
        myBankMerchant.setSecondStep(account, serviceFees);
        myBankMerchant.setThirdStep(merchantPhoto, third.getAgreed());

        signMyBankMerchantDomainService.update(managerId, myBankMerchant);
    }

    /**
     * Looks the record up by signing id, while submitToMyBankByMerchantId looks it up by merchant
     * id; both pass the captcha to the same domain submit.
     */
    public MyBankMerchantResult submitToMyBank(Long managerId, SignMyBankMerchantId myBankMerchantId, String captcha) {
        SignMyBankMerchant merchant = getMerchantById(myBankMerchantId);
        return signMyBankMerchantDomainService.submit(managerId, merchant, captcha);
    }

    public MyBankMerchantResult submitToMyBankByMerchantId(Long managerId, Long merchantId, String captcha) {
        SignMyBankMerchant merchant = getMerchantByMerchantId(merchantId);
        return signMyBankMerchantDomainService.submit(managerId, merchant, captcha);
    }

    public MyBankMerchantResult refreshMerchant(SignMyBankMerchantId myBankMerchantId) {
        SignMyBankMerchant merchant = getMerchantById(myBankMerchantId);
        return signMyBankMerchantDomainService.resultQuery(merchant);
    }

    public void signYlb(SignMyBankMerchantId myBankMerchantId) {
        getMerchantById(myBankMerchantId);
    }

    public void sendCaptcha(String mobile) {
        signMyBankMerchantDomainService.sendCaptcha(mobile);
    }

    /**
     * Both ids and the message must be non-null. The rejection is recorded as an audit message
     * attributed to the manager, and the record is marked rejected. Then a Message goes from the
     * rejecting manager to the manager who owns the merchant.
     */
    public void rejectMessage(Long managerId, Long merchantId, String message) {
        Objects.requireNonNull(merchantId);
        Objects.requireNonNull(message);

        SignAuditMSg msg = new SignAuditMSg(new MerchantId(merchantId), PayChannelConstant.MY_BANK, message, managerId);
        signAuditMSgRepository.save(msg);

        SignMyBankMerchant signMyBankMerchant = signMyBankMerchantRepository.fromMerchantId(merchantId);
        signMyBankMerchant.reject();
        signMyBankMerchantRepository.update(signMyBankMerchant);

        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        // The text is the template with the merchant name filled in, followed by the fixed failure
        // notice.
        String msgContent = String.format(msgContentTemplate, merchant.getName()) + " 审核失败，请及时处理。";
        Message messageObj = new Message(new ManagerId(managerId), new ManagerId(merchant.getManagerId().getId()), msgContent);
        messageRepository.save(messageObj);
    }

    /**
     * Only APPROVED records can change state. A merStatus of 0 freezes and 1 unfreezes; any other
     * value throws SignMyBankMerchantEnableException, and the status is forwarded to the domain
     * service.
     */
    public void enableAndDisableSignedMerchant(Byte merStatus, SignMyBankMerchantId myBankMerchantId, String message) {
        SignMyBankMerchant merchant = getMerchantById(myBankMerchantId);
        if(merchant.getSignStatus() != SignMyBankMerchant.SignStatus.APPROVED){
            throw new SignMyBankStatusException();
        }
        if(merStatus == 0){
            signMyBankMerchantDomainService.freeze(merchant, merStatus, message);
        } else if(merStatus == 1) {
            signMyBankMerchantDomainService.unfreeze(merchant, merStatus, message);
        } else {
            throw new SignMyBankMerchantEnableException();
        }
    }

    /**
     * Public lookup by signing id that turns a missing record into SignMyBankNotExistException, so
     * callers never receive null.
     */
    public SignMyBankMerchant getMerchantById(SignMyBankMerchantId myBankMerchantId){
        Objects.requireNonNull(myBankMerchantId);
        SignMyBankMerchant merchant = signMyBankMerchantRepository.fromId(myBankMerchantId);
        if(merchant == null){
            throw new SignMyBankNotExistException();
        }
        return merchant;
    }

    /**
     * Same guarantee as getMerchantById, but keyed by merchant id.
     */
    private SignMyBankMerchant getMerchantByMerchantId(Long merchantId) {
        Objects.requireNonNull(merchantId);
        SignMyBankMerchant merchant = signMyBankMerchantRepository.fromMerchantId(merchantId);
        if(merchant == null){
            throw new SignMyBankNotExistException();
        }
        return merchant;
    }

    /**
     * merchantType and dealType are excluded from the bean copy and converted through their enums.
     * A blank merchantType becomes null, and a null dealType leaves the field unset.
     */
    private MyBankMerchantInfo getMyBankMerchantInfo(SubmitMyBankFirstStepCommand command) {
        MyBankMerchantInfo merchantInfo = new MyBankMerchantInfo();
        BeanUtils.copyProperties(command, merchantInfo, "merchantType", "dealType");
        String merchantType = command.getMerchantType();
        merchantInfo.setMerchantType(StringUtils.isBlank(merchantType) ? null : MerchantType.getTypeByCode(merchantType));
        if(command.getDealType() != null) {
            merchantInfo.setDealType(DealType.getTypeByCode(command.getDealType()));
        }
        // The principal detail is filled from the same first-step command.
        PrincipalDetail detail = new PrincipalDetail();
        BeanUtils.copyProperties(command, detail);
        merchantInfo.setPrincipalDetail(detail);
        // The certificate type and both channel lists are fixed literals set after the copies, so
        // they override any same-named values from the command.
        detail.setPrincipalCertType("01");
        merchantInfo.setTradeTypeList("01,02,06");
        merchantInfo.setPayChannelList("01,02");
        return merchantInfo;
    }

    private MyBankMerchantAccount getMerchantAccount(SubmitMyBankSecondStepCommand command){
        MyBankMerchantAccount account = new MyBankMerchantAccount();
        // settleMode is excluded from the copy and converted through SettleMode only when present;
        // otherwise it stays unset.
        BeanUtils.copyProperties(command, account, "settleMode");

        if(command.getSettleMode() != null) {
            account.setSettleMode(SettleMode.getModeByCode(command.getSettleMode()));
        }

        return account;
    }

    /**
     * Always returns two T1 fees, ALIPAY then WECHAT, with a missing rate defaulting to "0". For
     * example, aliT1Fee null and wxT1Fee "0.38" give [ALIPAY T1 0, WECHAT T1 0.38]. A non-numeric
     * rate makes the BigDecimal constructor throw NumberFormatException.
     */
    private List<MyBankServiceFee> getServiceFees(SubmitMyBankSecondStepCommand command) {
        List<MyBankServiceFee> serviceFees = new ArrayList<>();
        String aliFee = Optional.ofNullable(command.getAliT1Fee()).orElse("0");
        String wxFee = Optional.ofNullable(command.getWxT1Fee()).orElse("0");
        MyBankServiceFee serviceAliFee = new MyBankServiceFee(
                command.getMerchantId(),
                MyBankServiceFee.ChannelType.ALIPAY,
                MyBankServiceFee.FeeType.T1,
                new BigDecimal(aliFee)
        );
        MyBankServiceFee serviceWxFee = new MyBankServiceFee(
                command.getMerchantId(),
                MyBankServiceFee.ChannelType.WECHAT,
                MyBankServiceFee.FeeType.T1,
                new BigDecimal(wxFee)
        );
        serviceFees.add(serviceAliFee);
        serviceFees.add(serviceWxFee);
        return serviceFees;
    }
}
