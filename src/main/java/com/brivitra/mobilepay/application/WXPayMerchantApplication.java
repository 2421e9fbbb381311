/*
 * Runs a merchant's WeChat Pay service-provider signing application through its life: submission,
 * WeChat number setup, auditing, signing, rejection, approval or denial, deletion and flag
 * changes. Most public methods load the WXPayMerchant aggregate by merchant id, hand the state
 * change to a domain method, then write it back with update. The class-level @Transactional puts
 * each call in one transaction. Submission and approval also touch the WX_ISV pay-channel record,
 * and submission, approval and denial store in-app messages for managers. configWXNum is the
 * shared step behind the three configWXNumber entry points and approval.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.constant.WxAappletConstant;
import com.brivitra.domain.mobilepay.signed.AccountType;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.domain.mobilepay.signed.wx.model.AppOnlineStatus;
import com.brivitra.domain.mobilepay.signed.wx.model.Basic;
import com.brivitra.domain.mobilepay.signed.wx.model.BusinessLicense;
import com.brivitra.domain.mobilepay.signed.wx.model.Contact;
import com.brivitra.domain.mobilepay.signed.wx.model.DocumentHolderType;
import com.brivitra.domain.mobilepay.signed.wx.model.Legal;
import com.brivitra.domain.mobilepay.signed.wx.model.Operating;
import com.brivitra.domain.mobilepay.signed.wx.model.OrganizationCode;
import com.brivitra.domain.mobilepay.signed.wx.model.Prorata;
import com.brivitra.domain.mobilepay.signed.wx.model.ProrataId;
import com.brivitra.domain.mobilepay.signed.wx.model.ProrataRepository;
import com.brivitra.domain.mobilepay.signed.wx.model.SaleScene;
import com.brivitra.domain.mobilepay.signed.wx.model.SettlementAccount;
import com.brivitra.domain.mobilepay.signed.wx.model.Term;
import com.brivitra.domain.mobilepay.signed.wx.model.TypeOfCertificate;
import com.brivitra.domain.mobilepay.signed.wx.model.WXAccountVerificationNotPassException;
import com.brivitra.domain.mobilepay.signed.wx.model.WXAgreementSignedNotPassException;
import com.brivitra.domain.mobilepay.signed.wx.model.WXAppidConf;
import com.brivitra.domain.mobilepay.signed.wx.model.WXAuditMsg;
import com.brivitra.domain.mobilepay.signed.wx.model.WXAuditMsgRepository;
import com.brivitra.domain.mobilepay.signed.wx.model.WXDataAuditNotPassException;
import com.brivitra.domain.mobilepay.signed.wx.model.WXPayMerchant;
import com.brivitra.domain.mobilepay.signed.wx.model.WXPayMerchantId;
import com.brivitra.domain.mobilepay.signed.wx.model.WXPayMerchantRepository;
import com.brivitra.domain.mobilepay.signed.wx.model.WXSignStatus;
import com.brivitra.domain.mobilepay.signed.wxisv.model.WxISVId;
import com.brivitra.merchant.domain.exception.MerchantNoExitException;
import com.brivitra.merchant.domain.model.Merchant;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.merchant.domain.model.MerchantRepository;
import com.brivitra.merchant.domain.service.MerchantDomainService;
import com.brivitra.mobilepay.application.command.AuditNotPassWXISVCommand;
import com.brivitra.mobilepay.application.command.AuditPassWXISVCommand;
import com.brivitra.mobilepay.application.command.AuditingWXISVCommand;
import com.brivitra.mobilepay.application.command.ConfigProrataCommand;
import com.brivitra.mobilepay.application.command.ConfigWXNumberCommand;
import com.brivitra.mobilepay.application.command.EnableWXSignStatusCommand;
import com.brivitra.mobilepay.application.command.RejectWXISVCommand;
import com.brivitra.mobilepay.application.command.SignWXISVCommand;
import com.brivitra.mobilepay.application.command.SubmitWXSignedInfoCommand;
import com.brivitra.mobilepay.application.command.UpdateRefundApplyCommand;
import com.brivitra.mobilepay.application.command.WaitReviewWXISVCommand;
import com.brivitra.mobilepay.query.IllegalOperationException;
import com.brivitra.mobilepay.query.WXISVQuery;
import com.brivitra.mobilepay.query.dto.WxISVDTO;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.promote.dal.mapper.ManagerDalDomainMapper;
import com.brivitra.promote.domain.manager.model.ManagerId;
import com.brivitra.publicmodule.domain.message.model.Message;
import com.brivitra.publicmodule.domain.message.model.MessageRepository;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WXPayMerchantApplication {

    @Autowired
    private WXPayMerchantRepository wxPayMerchantRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private MerchantDomainService merchantDomainService;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private WXAuditMsgRepository wxAuditMsgRepository;
    @Autowired
    private ProrataRepository prorataRepository;
    @Autowired
    private WXISVQuery wxisvQuery;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;
    @Autowired
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;
    @Autowired
    private MessageRepository messageRepository;
    @Autowired
    private ManagerDalDomainMapper managerDalMapper;

    /**
     * The %s is filled with the merchant's name, and each caller appends its own suffix (needs
     * review, passed, or failed).
     */
    private static final String msgContentTemplate = "【微信服务商】下的商户:【%s】";

    /**
     * 提交签约申请
     * @param command
     */
    public void submitSignedInformation(SubmitWXSignedInfoCommand command) {
        // The merchant may be absent here; wrap then receives a null merchant id instead of
        // throwing.
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        WXPayMerchant wxPayMerchant = wrap(command, merchant == null ? null : merchant.getId());
        // The existing application is looked up by the command's merchant id on its own, whether
        // or not the merchant row was found.
        WXPayMerchant old = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        // When a record already exists, the branch below stores old rather than wxPayMerchant, so
        // what this call does to old decides what a resubmission persists.
        wxPayMerchant.submitSignedInformation(old,command.getValidateFlag());
        if(old == null){
            // First submission: the freshly wrapped aggregate is inserted and no review messages
            // are sent.
            wxPayMerchantRepository.save(wxPayMerchant);
        }else{
            wxPayMerchantRepository.update(old);
            // Notifications go out only when an existing application was resubmitted and ended up
            // AUDITING; a first submission saved above sends none.
            if (Objects.equals(old.getSignStatus().codes, WXPayMerchant.SignStatus.AUDITING.codes)){
                // Recipients are the manager ids returned for role code "0001"; an empty list
                // means no message is stored.
                List<Long> managerIds = managerDalMapper.selectManagerIdsByRoleCode("0001");
                managerIds.forEach(id ->{
                    String msgContent = String.format(msgContentTemplate, merchant.getName()) + " 需要审核,请及时处理。";
                    // One Message row per recipient, sent from the command's manager to that
                    // manager.
                    Message message = new Message(new ManagerId(command.getManagerId()), new ManagerId(id), msgContent);
                    messageRepository.save(message);
                });
            }
        }

        // save pay channel
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()),PayChannelConstant.WX_ISV);
        // A channel is created as NO_SIGNED only when none exists for WX_ISV; an existing channel
        // keeps its status, so resubmitting never resets a signed channel.
        if(payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.WX_ISV, new MerchantId(command.getMerchantId()),PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }
    }

    /**
     * Converts the flat command into the aggregate's value objects; the ten constructor arguments
     * after merchantId are passed as null, so the result holds only applicant data plus the
     * merchant id.
     */
    private WXPayMerchant wrap(SubmitWXSignedInfoCommand command, MerchantId merchantId) {
        Contact contact = new Contact(command.getContact(), command.getMobilePhone(), command.getEmail());
        Operating operating = new Operating();
        // copyProperties fills Operating from same-named command properties; sale scenes and
        // app-online status are then set by hand because they must be converted from raw values
        // through getByValue.
        BeanUtils.copyProperties(command, operating);
        SaleScene saleScene = new SaleScene();
        saleScene.setOfflineScene(SaleScene.Check.getByValue(command.getOfflineScene()));
        saleScene.setWxPublicNumberScene(SaleScene.Check.getByValue(command.getWxPublicNumberScene()));
        saleScene.setWebsiteScene(SaleScene.Check.getByValue(command.getWebsiteScene()));
        saleScene.setAppScene(SaleScene.Check.getByValue(command.getAppScene()));
        operating.setSaleScene(saleScene);
        operating.setAppOnline(AppOnlineStatus.getByValue(command.getAppOnline()));

        Basic basic = new Basic(command.getMerchantName(), command.getRegisteredAddress());

        // Each Term is built from a begin value, an end value and a long-term flag taken from the
        // command.
        Term businessTerm = new Term(command.getBusinessTerm(), command.getBusinessTermEnd(), command.getBusinessTermIsLong());
        BusinessLicense businessLicense = new BusinessLicense(command.getRegisterNumber(),command.getBusinessScope(),businessTerm,command.getBusinessLicense());
        Term organizationCodeValidity = new Term(command.getOrganizationCodeValidityPeriodBegin(), command.getOrganizationCodeValidityPeriodEnd(), command.getOrganizationCodeValidityPeriodIsLong());
        OrganizationCode organizationCode = new OrganizationCode(command.getOrganizationCode(), command.getOrganizationCodeScanningPart(),organizationCodeValidity);
        Term certificateValidity = new Term(command.getCertificateValidityPeriodBegin(), command.getCertificateValidityPeriodEnd(), command.getCertificateValidityPeriodIsLong());

        // Holder type and certificate type arrive as raw values and are mapped to their enums
        // before the Legal object is built.
        Legal legal = new Legal(
                DocumentHolderType.getByValue(command.getTypeOfCertificateHolder()),
                command.getNameOfCertificateHolder(),
                TypeOfCertificate.getByValue(command.getTypeOfCertificate()),
                command.getPhotocopyOfCertificate(),
                command.getPhotocopyOfCertificateBack(),
                command.getPhotocopy(),
                certificateValidity,
                command.getCertificateNumber());

        SettlementAccount settlementAccount = new SettlementAccount(
                AccountType.getByValue(command.getAccountType()),
                command.getAccountName(),
                command.getAccountBank(),
                command.getCityOfAccountBank(),
                command.getAccountBankBranch(),
                command.getAccountNumber());
        return new WXPayMerchant(contact, operating, basic, businessLicense, organizationCode, legal,
                settlementAccount, merchantId, null, null, null,null, null, null, null, null,null, null);
    }

    /**
     * Merchant-side entry point: it checks only that the merchant and its WeChat application
     * exist, with no agent or manager ownership check.
     */
    public void configWXNumber(ConfigWXNumberCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if (merchant == null){
            throw new MerchantNoExitException();
        }
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        configWXNum(merchant, wxPayMerchant, command.getOpenId(), command.getSubMchId());
    }

    public void configWXNumberByAgent(ConfigWXNumberCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if (merchant == null){
            throw new MerchantNoExitException();
        }
        // Agent entry point: the merchant's agent id must match the caller's, otherwise
        // IllegalOperationException is thrown before any lookup of the application.
        if (merchant.getAgentId().getId() != command.getAgentId()){
            throw new IllegalOperationException();
        }
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        configWXNum(merchant, wxPayMerchant, command.getOpenId(), command.getSubMchId());
    }

    public void configWXNumberByManager(ConfigWXNumberCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if (merchant == null){
            throw new MerchantNoExitException();
        }
        // Manager entry point: same flow as the agent variant, but ownership is checked against
        // the merchant's manager id.
        if (merchant.getManagerId().getId() != command.getManagerId()){
            throw new IllegalOperationException();
        }
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        configWXNum(merchant, wxPayMerchant, command.getOpenId(), command.getSubMchId());
    }

    /**
     * Shared by the configWXNumber variants and auditPassWXISV; the merchant is written back at
     * the end even when neither value changed it.
     */
    private void configWXNum(Merchant merchant,WXPayMerchant wxPayMerchant,String openId,String subMchId){
        // A new openId applies only when non-empty and different from the stored one, so resending
        // the same openId leaves the app config status alone.
        if (StringUtils.isNotEmpty(openId) && !openId.equals(merchant.getOpenId())){
            // Changing the openId resets the WeChat app config status to NOT_PASSED and saves the
            // application before the merchant gets the new openId; updateWXAppConfig later sets it
            // back to SIGNED.
            wxPayMerchant.updateWXAppConfig(WXAppidConf.NOT_PASSED);
            wxPayMerchantRepository.update(wxPayMerchant);
            merchant.configOpenId(openId);
        }

        if (StringUtils.isNotEmpty(subMchId)){
            // The duplicate check runs before the length check, so a sub-merchant id that is
            // already taken and also the wrong length reports SubMchIdExistException.
            if (merchantDomainService.checkSubMchIdRepeat(merchant.getId().getId(), subMchId)){
                throw new SubMchIdExistException();
            }
            // The length must equal WxAappletConstant.SUB_MCH_ID_LENGTH exactly; either failure
            // throws before the merchant is changed.
            if (!WxAappletConstant.SUB_MCH_ID_LENGTH.equals(subMchId.length())){
                throw new SubMchIdLenthException();
            }
            merchant.configSubMchId(subMchId);
        }
        merchantRepository.update(merchant);
    }

    public void waitReview(WaitReviewWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        // The domain method decides whether the current state may move to auditing; this method
        // only loads and stores.
        wxPayMerchant.toAuditingState();

        wxPayMerchantRepository.update(wxPayMerchant);
    }

    public void auditingWXISV(AuditingWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        // With no provider id given and exactly one provider configured, that provider is filled
        // into the command; with zero or several, null is passed to the domain method.
        if (command.getWxisvId() == null){
            List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
            if (isvdtoList.size() == 1){
                command.setWxisvId(isvdtoList.get(0).getId());
            }
        }
        wxPayMerchant.auditingWXISV(command.getWxisvId() != null ? new WxISVId(command.getWxisvId()) : null);
        wxPayMerchantRepository.update(wxPayMerchant);
    }



    public void signWXISV(SignWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        // Same provider defaulting as auditingWXISV, here feeding the signing step.
        if (command.getWxisvId() == null){
            List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
            if (isvdtoList.size() == 1){
                command.setWxisvId(isvdtoList.get(0).getId());
            }
        }
        wxPayMerchant.signWXISV(command.getWxisvId() != null ? new WxISVId(command.getWxisvId()) : null);
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    public void rejectWXISV(RejectWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        // The rejection rule lives in the domain method; this method loads the application by
        // merchant id and stores the result.
        wxPayMerchant.rejectWXISV();
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * 审核微信支付商户签约申请通过
     * @param command
     */
    public boolean auditPassWXISV(AuditPassWXISVCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if (merchant == null){
            throw new MerchantNoExitException();
        }
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }
        // The three sub-statuses are checked in order (data audit, account verification, agreement
        // signing); the first one equal to 1 throws its own exception, so later ones are not
        // reported.
        if (wxPayMerchant.getWxSignStatus().getDataAuditStatus().equals(1)){
            throw new WXDataAuditNotPassException();
        }
        if (wxPayMerchant.getWxSignStatus().getAccountVerificationStatus().equals(1)){
            throw new WXAccountVerificationNotPassException();
        }
        if (wxPayMerchant.getWxSignStatus().getAgreementSignedStatus().equals(1)){
            throw new WXAgreementSignedNotPassException();
        }
        //配置子商户号
        this.configWXNum(merchant,wxPayMerchant,null,command.getSubMchId());
        //只有一个服务商时签约到该服务商
        List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
        // With exactly one provider, the application is bound to it before approval; otherwise
        // signPassWXISV runs with whatever provider the application already has.
        if (isvdtoList.size() == 1){
            wxPayMerchant.signWXISV(new WxISVId(isvdtoList.get(0).getId()));
        }
        wxPayMerchant.signPassWXISV();

        //商户支持的支付通道
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(wxPayMerchant.getMerchantId(), wxPayMerchant.getPayChannelId());
        if(payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.WX_ISV, wxPayMerchant.getMerchantId(),PayMerchantChannel.Status.SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        } else {
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
        }
        wxPayMerchantRepository.update(wxPayMerchant);
        //默认支付通道配置
        payConfigurationDomainService.setDefaultPayConf(wxPayMerchant.getMerchantId().getId(), wxPayMerchant.getPayChannelId());
        //审核消息通知
        String msgContent = String.format(msgContentTemplate, merchant.getName()) + "  审核已通过。";
        // The notice goes from the approving manager to the merchant's own manager.
        Message message = new Message(new ManagerId(command.getManagerId()), new ManagerId(merchant.getManagerId().getId()), msgContent);
        messageRepository.save(message);

        return true;
    }

    /**
     * Marks the application not passed, stores the reviewer's reason as an audit message stamped
     * with the current time, and notifies the merchant's manager.
     */
    public void auditNotPassWXISV(AuditNotPassWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        wxPayMerchant.auditNotPass();
        wxPayMerchantRepository.update(wxPayMerchant);
        // The WXPayMerchantId here wraps the merchant id value, not the aggregate's own id, so
        // audit messages are keyed by merchant.
        WXAuditMsg wxAuditMsg = new WXAuditMsg(new WXPayMerchantId(wxPayMerchant.getMerchantId().getId()),
                new ManagerId(command.getManagerId()),
                command.getMessage(),
                new Date());
        wxAuditMsgRepository.save(wxAuditMsg);

        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        //审核消息通知
        String msgContent = String.format(msgContentTemplate, merchant.getName()) + " 审核失败，请及时处理。";
        // Sent from the rejecting manager to the merchant's manager, asking them to act.
        Message message = new Message(new ManagerId(command.getManagerId()), new ManagerId(merchant.getManagerId().getId()), msgContent);
        messageRepository.save(message);
    }

    /**
     * The argument is a merchant id; the row is then deleted by the aggregate's own id.
     */
    public void deleteWXApply(long id){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(id));
        // Only NOT_SIGNED and NOT_PASSED applications may be deleted; any other status throws
        // WXPayMerchantStatusErrorException and nothing is removed.
        if (wxPayMerchant.getSignStatus() != WXPayMerchant.SignStatus.NOT_SIGNED && wxPayMerchant.getSignStatus() != WXPayMerchant.SignStatus.NOT_PASSED){
            throw new WXPayMerchantStatusErrorException();
        }
        wxPayMerchantRepository.delete(wxPayMerchant.getId());
    }

    public void enableWXSignStatus(EnableWXSignStatusCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if (wxPayMerchant == null){
            throw new WXPayMerchantNotExistException();
        }

        // The raw code from the command is mapped to a StatusType before the domain method enables
        // that sub-status.
        wxPayMerchant.enableWXSignStatus(WXSignStatus.StatusType.getByCode(command.getWxSignStatusType()));
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * 将微信支付商户公众号配置状态置为已配置
     * @param merchantId
     */
    public void updateWXAppConfig(Long merchantId){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(merchantId));
        if (wxPayMerchant == null) {
            throw new WXPayMerchantNotExistException();
        }
        // Sets the status to SIGNED, the counterpart of the NOT_PASSED reset that configWXNum
        // applies when the openId changes.
        wxPayMerchant.updateWXAppConfig(WXAppidConf.SIGNED);
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * 微信服务商, 为商户配置分账比例
     * @param command
     */
    public void configProrata(ConfigProrataCommand command){
        // Unlike the other methods, this loads the ratio record by its own id, not by merchant id.
        Prorata prorata = prorataRepository.fromId(new ProrataId(command.getId()));
        if (prorata == null){
            throw new ProrataNotExistException();
        }
        // Effect time and new ratio are handed to the domain object, which decides how they apply.
        prorata.configProrata(command.getEffectTime(), command.getNewProrata());
        prorataRepository.update(prorata);
    }

    /**
     * 修改退款申请标识
     * @param command
     */
    public void updateRefundApply(UpdateRefundApplyCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if (wxPayMerchant == null) {
            throw new WXPayMerchantNotExistException();
        }
        // The flag is changed on the loaded aggregate and stored.
        wxPayMerchant.updateRefundApply(command.getRefundApply());
        wxPayMerchantRepository.update(wxPayMerchant);
    }
}
