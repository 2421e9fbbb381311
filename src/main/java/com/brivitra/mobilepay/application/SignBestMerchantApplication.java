/*
 * Runs a merchant's signing with the BEST_PAY channel. It gathers the application in steps, either
 * as a stock merchant or as a personal merchant, and keeps the result on a SignBestMerchant record
 * for that merchant. Once signing succeeds it stores the sub-merchant number or the
 * merchant-number credentials. It also keeps the merchant's PayMerchantChannel row for BEST_PAY in
 * step: the row is NO_SIGNED after a submission and SIGNED after a backfill. Most write paths load
 * the stored record, merge the new data into it through a domain method and then save or update
 * it. Stock paths reject PERSONAL records and personal paths reject STOCK records, so one merchant
 * can't mix the two flows.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.dddbase.domain.shared.Timestamp;
import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.constant.SignBestMerchantConstant;
import com.brivitra.domain.mobilepay.signed.AccountType;
import com.brivitra.domain.mobilepay.signed.SignedStatus;
import com.brivitra.domain.mobilepay.signed.bestpay.model.ApplicationType;
import com.brivitra.domain.mobilepay.signed.bestpay.model.BestAccount;
import com.brivitra.domain.mobilepay.signed.bestpay.model.BestBasic;
import com.brivitra.domain.mobilepay.signed.bestpay.model.BestBusiness;
import com.brivitra.domain.mobilepay.signed.bestpay.model.BestPersonal;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchant;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchantId;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchantMerchantConfig;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchantMerchantConfigRepository;
import com.brivitra.domain.mobilepay.signed.bestpay.model.SignBestMerchantRepostory;
import com.brivitra.domain.mobilepay.signed.bestpay.service.SignBestPayDomainService;
import com.brivitra.domain.mobilepay.signed.bestpay.service.result.BestPayCheckResult;
import com.brivitra.domain.mobilepay.signed.bestpay.service.result.BestPayResult;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.merchant.domain.model.Merchant;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.merchant.domain.model.MerchantRepository;
import com.brivitra.mobilepay.application.command.SignBestAcceptPersonalCommand;
import com.brivitra.mobilepay.application.command.SignBestCallbackCommand;
import com.brivitra.mobilepay.application.command.SignBestMerchantPayChannelCommand;
import com.brivitra.mobilepay.application.command.SignBestpayMchBackfillCommand;
import com.brivitra.mobilepay.application.command.SignBestpayMchBackfillMerchantCommand;
import com.brivitra.mobilepay.application.command.SubmitSignBestMerchantInfoCommand;
import com.brivitra.mobilepay.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import com.brivitra.mobilepay.exception.bestpay.BestPayErrorSignedStatusException;
import com.brivitra.mobilepay.exception.bestpay.BestPayNoParentMerchantException;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 翼支付直连
 * </p>
 *
 */
@Service
public class SignBestMerchantApplication {


    /**
     * Read both by merchant id and by record id. A null from fromMerchantId means the merchant has
     * no application yet, and the submit methods then take their create branch instead of their
     * update branch.
     */
    @Autowired
    private SignBestMerchantRepostory signBestMerchantRepostory;

    @Autowired
    private MerchantRepository merchantRepository;

    /**
     * Holds the merchant's channel row. It is always queried with PayChannelConstant.BEST_PAY.
     * Every path that touches it creates the row when it is missing, except
     * updateSignedPersonalInformation, which only resets a row that already exists.
     */
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private SignBestPayDomainService signBestPayDomainService;

    /**
     * Stores the merchant number, data key and transaction key that the backfillMerchant and
     * updateBackfillMerchant paths write.
     */
    @Autowired
    private SignBestMerchantMerchantConfigRepository signBestMerchantMerchantConfigRepository;

    /**
     * Called after backfill and backfillMerchant mark a merchant SIGNED, to set the default pay
     * configuration for that merchant and channel.
     */
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * 翼支付分步入驻信息
     *
     * @param command
     */
    @Transactional
    public void submitSignedInformation(SubmitSignBestMerchantInfoCommand command) {
        // The flag says which section of the stock application the command carries. wrap maps
        // FIRST steps to basic data, SECOND steps to business photos, THIRD steps to account data
        // and FOURTH_STEP_STRICT to all three. Any other flag throws IllegalArgumentException.
        BestpaySignedValidateFlag validateFlag = BestpaySignedValidateFlag.getByValue(command.getValidateFlag());

        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

        MerchantId merchantId = merchant.getId();

        // The built object holds only the section for this step and leaves the others null, so it
        // is a partial record to be merged.
        SignBestMerchant signBestMerchant = wrap(command, merchantId, validateFlag);

        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);

        // A merchant that already applied as a personal merchant can't switch to the stock flow.
        // Because the BaseException is thrown inside the transaction, nothing has been written
        // yet.
        if (old != null && old.getApplicationType() == ApplicationType.PERSONAL) {
            throw new BaseException("", "个人商户不允许存量录入");
        }

        // The partial record is merged with old when one exists. The final-step argument is true
        // only for THIRD_SETP_STRICT, and the record is tagged STOCK. After the merge, old is the
        // object written when it exists; the fresh object is saved only on the first submission.
        signBestMerchant.submitSignedInfomation(old, BestpaySignedValidateFlag.THIRD_SETP_STRICT == validateFlag, ApplicationType.STOCK);
        if (old == null) {
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            signBestMerchantRepostory.update(old);
        }
        // Makes sure a BEST_PAY channel row exists, creating it as NO_SIGNED the first time. An
        // existing row keeps its current status.
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }

    }

    /**
     * Personal-merchant version of the stepwise submission. Step one carries name, address and
     * BestPersonal data, step two carries ID and shop photos, and THIRD_SETP_STRICT carries no
     * data and only closes the application.
     */
    @Transactional
    public void submitSignedPersonalInformation(SubmitSignBestMerchantPersonalInfoCommand command, Boolean isApp) {
        // Unlike the stock flow, the step comes from getStep. The same flag enum decides which
        // sections are built below.
        BestpaySignedValidateFlag validateFlag = BestpaySignedValidateFlag.getByValue(command.getStep());

        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

        MerchantId merchantId = merchant.getId();

        BestBasic bestBasic = null;

        BestBusiness bestBusiness = null;

        BestPersonal bestPersonal = null;

        switch (validateFlag) {
            case FIRST_SETP:
            case FIRST_SETP_STRICT:

                /**个人基本信息*/
                bestBasic = new BestBasic();
                // Only the name and detail address are set, while stock submissions fill many more
                // basic fields. Every other BestBasic field stays at its default.
                bestBasic
                        .setMerchantName(command.getMerchantName())
                        .setMerchantDetailAddress(command.getMerchantDetailAddress())
                ;

                /**个人特有信息*/
                bestPersonal = new BestPersonal(
                        command.getLoginNo(),
                        command.getOperatingPeriodStartTime(),
                        command.getOperatingPeriodDeadline(),
                        command.getOperatingPeriodIsLong(),
                        command.getProvinceCode(),
                        command.getCityCode(),
                        command.getMccCode(),
                        command.getBusinessScope(),
                        command.getContactName(),
                        command.getContactPhone(),
                        command.getRegistrationNumber(),
                        null, null
                );
                break;

            case SECOND_SETP:
            case SECOND_SETP_STRICT:

                /**个人的证件照片组合等*/
                bestBusiness = new BestBusiness();
                // Personal photos omit the special industry info and the checkstand photo that
                // initBestBusiness sets for stock merchants.
                bestBusiness
                        .setDocumentPhotoNegative(command.getDocumentPhotoNegative())
                        .setDocumentPhotoPositive(command.getDocumentPhotoPositive())
                        .setBusinessLicensePhoto(command.getBusinessLicensePhoto())
                        .setDoorPhoto(command.getDoorPhoto())
                        .setInteriorPhoto(command.getInteriorPhoto())
                ;
                break;

            // THIRD_SETP_STRICT leaves all three sections null, so the merge below only carries
            // the final-step flag.
            case THIRD_SETP_STRICT:
                break;
            // THIRD_SETP and FOURTH_STEP_STRICT are accepted by the stock flow but rejected here.
            default:
                throw new IllegalArgumentException("翼支付签约,不存在的验证标识!:" + validateFlag);
        }

        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);

        // Mirror of the stock-flow rule: an existing STOCK record blocks personal entry.
        if (old != null && old.getApplicationType() == ApplicationType.STOCK) {
            throw new BaseException("", "存量商户不允许个人商户录入");
        }

        // The account section is always null for personal merchants, and the personal data goes in
        // the fifth position.
        SignBestMerchant signBestMerchant = new SignBestMerchant(
                merchantId,
                bestBasic,
                bestBusiness,
                null,
                bestPersonal, null, null, null);
        boolean last = false;
        // Which step is final depends on the client. For the app (isApp true) it is
        // SECOND_SETP_STRICT, and for others it is THIRD_SETP_STRICT. Example: step
        // SECOND_SETP_STRICT with isApp=true gives last=true, while the same step with isApp=false
        // gives false and waits for the third step.
        if ((BestpaySignedValidateFlag.THIRD_SETP_STRICT == validateFlag && !isApp) || (BestpaySignedValidateFlag.SECOND_SETP_STRICT == validateFlag && isApp)) {
            last = true;
        }
        // The record is tagged PERSONAL. As in the stock flow, old is the object persisted when it
        // exists.
        signBestMerchant.submitSignedInfomation(old, last, ApplicationType.PERSONAL);
        if (old == null) {
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            signBestMerchantRepostory.update(old);
        }
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }
    }

    /**
     * Edits a personal application in one call. It builds all personal sections from the command,
     * merges them as a final step, sends the change through updatePersonal and then resets the
     * channel row, so the merchant has to be signed again.
     */
    @Transactional
    public void updateSignedPersonalInformation(SubmitSignBestMerchantPersonalInfoCommand command) {

        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

        MerchantId merchantId = merchant.getId();

        BestBasic bestBasic = new BestBasic()
                .setMerchantName(command.getMerchantName())
                .setMerchantDetailAddress(command.getMerchantDetailAddress());

        /**个人特有信息*/
        BestPersonal bestPersonal = new BestPersonal(
                command.getLoginNo(),
                command.getOperatingPeriodStartTime(),
                command.getOperatingPeriodDeadline(),
                command.getOperatingPeriodIsLong(),
                command.getProvinceCode(),
                command.getCityCode(),
                command.getMccCode(),
                command.getBusinessScope(),
                command.getContactName(),
                command.getContactPhone(),
                command.getRegistrationNumber(),
                null, null
        );
        /**个人的证件照片组合等*/
        BestBusiness bestBusiness = new BestBusiness();
        bestBusiness
                .setDocumentPhotoNegative(command.getDocumentPhotoNegative())
                .setDocumentPhotoPositive(command.getDocumentPhotoPositive())
                .setBusinessLicensePhoto(command.getBusinessLicensePhoto())
                .setDoorPhoto(command.getDoorPhoto())
                .setInteriorPhoto(command.getInteriorPhoto());

        // The stored record is needed both for the STOCK check and for the parent merchant that is
        // carried into the rebuilt object.
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);

        if (old != null && old.getApplicationType() == ApplicationType.STOCK) {
            throw new BaseException("", "存量商户不允许个人商户修改");
        }

        // The rebuilt object keeps the stored record's parent merchant, so the merge and
        // updatePersonal see the same parent as before the edit.
        SignBestMerchant signBestMerchant = new SignBestMerchant(
                merchantId,
                bestBasic,
                bestBusiness,
                null,
                bestPersonal,
                null,
                null,
                old.getParentMerchant());
        // The final-step argument is always true here, because an edit submits the complete
        // personal data at once.
        signBestMerchant.submitSignedInfomation(old, true, ApplicationType.PERSONAL);

        // updatePersonal gets the object built from the command and runs before the stored record
        // is written. If it throws a runtime exception, the update below is never reached and the
        // transaction rolls back.
        signBestPayDomainService.updatePersonal(signBestMerchant);

        signBestMerchantRepostory.update(old);

        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
        // The channel is reset to NO_SIGNED only when a row already exists. The loaded row is
        // reset and updated.
        if (payMerchantChannel != null) {
            payMerchantChannel.unSigned();
            payMerchantChannelRepository.update(payMerchantChannel);
        }
    }

    /**
     * Builds a partial SignBestMerchant with only the sections the step flag selects and the rest
     * null. Example: SECOND_SETP gives basic=null, business filled, account=null.
     */
    private SignBestMerchant wrap(SubmitSignBestMerchantInfoCommand command, MerchantId merchantId, BestpaySignedValidateFlag validateFlag) {

        BestBasic bestBasic = null;

        BestBusiness bestBusiness = null;

        BestAccount bestAccount = null;
        switch (validateFlag) {
            case FIRST_SETP:
            case FIRST_SETP_STRICT:
                bestBasic = new BestBasic();
                this.initBestBasic(command, bestBasic);
                break;
            case SECOND_SETP:
            case SECOND_SETP_STRICT:
                bestBusiness = new BestBusiness();
                this.initBestBusiness(command, bestBusiness);
                break;
            case THIRD_SETP_STRICT:
            case THIRD_SETP:
                bestAccount = new BestAccount();
                this.initBestAccount(command, bestAccount);
                break;
            // FOURTH_STEP_STRICT fills all three sections from one command, so a whole stock
            // application can be sent in a single call.
            case FOURTH_STEP_STRICT:
                bestBasic = new BestBasic();
                this.initBestBasic(command, bestBasic);
                bestBusiness = new BestBusiness();
                this.initBestBusiness(command, bestBusiness);
                bestAccount = new BestAccount();
                this.initBestAccount(command, bestAccount);
                break;
            default:
                throw new IllegalArgumentException("翼支付签约,不存在的验证标识!:" + validateFlag);
        }
        return new SignBestMerchant(merchantId, bestBasic, bestBusiness, bestAccount, null, null, null);

    }


    /**
     * Copies the stock basic fields. The setters return the object, so the chain fills the
     * instance that was passed in, and the caller's reference sees every value.
     */
    private void initBestBasic(SubmitSignBestMerchantInfoCommand command, BestBasic bestBasic) {
        bestBasic.setMerchantName(command.getMerchantName())
                .setMerchantSimpleName(command.getMerchantSimpleName())
                .setMerchantAddress(command.getMerchantAddress())
                .setMerchantDetailAddress(command.getMerchantDetailAddress())
                .setBranchOffice(command.getBranchOffice())
                .setAreaCode(command.getAreaCode())
                .setFoundTime(command.getFoundTime())
                .setJoinedPlatform(command.getJoinedPlatform())
                .setPostCode(command.getPostCode());
    }

    /**
     * Stock photo set. It adds the special industry info and checkstand photo, which the personal
     * paths don't collect.
     */
    private void initBestBusiness(SubmitSignBestMerchantInfoCommand command, BestBusiness bestBusiness) {
        bestBusiness.setDocumentPhotoPositive(command.getDocumentPhotoPositive())
                .setDocumentPhotoNegative(command.getDocumentPhotoNegative())
                .setBusinessLicensePhoto(command.getBusinessLicensePhoto())
                .setSpecialIndustryInfo(command.getSpecialIndustryInfo())
                .setDoorPhoto(command.getDoorPhoto())
                .setInteriorPhoto(command.getInteriorPhoto())
                .setCheckstandPhoto(command.getCheckstandPhoto());
    }

    /**
     * Copies bank and account fields into the caller's BestAccount instance.
     */
    private void initBestAccount(SubmitSignBestMerchantInfoCommand command, BestAccount bestAccount) {
        bestAccount.setBank(command.getBank())
                .setBankAccountNumber(command.getBankAccountNumber())
                .setAccountNumber(command.getAccountNumber())
                .setAccountName(command.getAccountName())
                .setAccountType(command.getAccountType() == null ? null : AccountType.getByValue(String.valueOf(command.getAccountType())))
                .setBankAddress(command.getBankAddress())
                .setOtherInfo(command.getOtherInfo())
                .setSubBranch(command.getSubBranch());
    }

    /**
     * 翼支付-入驻成功的回填
     *
     * @param command
     */
    @Transactional
    public void backfill(SignBestpayMchBackfillCommand command) {
        // Looks up the record by its own id, not by merchant id.
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(command.getId()));
        // Signing success requires a parent merchant already set on the record. Without one,
        // BestPayNoParentMerchantException aborts before anything is changed.
        if (old.getParentMerchant() == null) {
            throw new BestPayNoParentMerchantException();
        }
        // Marks the record signed and stores the sub-merchant number from the command.
        old.signedSuccess(command.getSubMerchant());
        signBestMerchantRepostory.update(old);
        // The command object only carries the merchant id and the record's channel id. The
        // channel-row lookup reads the merchant id back from it and uses the BEST_PAY constant as
        // the channel.
        SignBestMerchantPayChannelCommand signBestMerchantPayChannelCommand = new SignBestMerchantPayChannelCommand(old.getMerchantId().getId(), old.getPayChannelId());
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(signBestMerchantPayChannelCommand.getMerchantId()), PayChannelConstant.BEST_PAY);
        // A missing row is created directly as SIGNED, and an existing one is switched to SIGNED
        // and updated.
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, old.getMerchantId(), PayMerchantChannel.Status.SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        } else {
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
        }

        // Runs last, once the record and the channel row are both SIGNED. It uses the pay channel
        // id stored on the record.
        payConfigurationDomainService.setDefaultPayConf(old.getMerchantId().getId(), old.getPayChannelId());
    }

    /**
     * Replaces the sub-merchant number on a record. It has the same parent-merchant precondition
     * as backfill but leaves the channel row and pay configuration alone.
     */
    @Transactional
    public void updateBackfill(SignBestpayMchBackfillCommand command) {
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(command.getId()));
        if (old.getParentMerchant() == null) {
            throw new BestPayNoParentMerchantException();
        }
        old.updateSigned(command.getSubMerchant());
        signBestMerchantRepostory.update(old);
    }


    /**
     * 原来入驻的商户,最新的逻辑需要使用到需要回填数据
     *
     * @param command
     */
    @Transactional
    public void backfillMerchant(SignBestpayMchBackfillMerchantCommand command) {
        // Marks a merchant SIGNED directly from a merchant number and keys, with or without an
        // application record.
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(new MerchantId(command.getMerchantId()));
        if (old != null) {
            // An already SIGNED record is rejected. Changing its credentials goes through
            // updateBackfillMerchant instead.
            if (old.getSignedStatus() == SignedStatus.SIGNED) {
                throw new BestPayErrorSignedStatusException();
            }
            // 商户号以 3.0 前缀之一开头时为 3.0 版本,否则为 2.0
            String version = "2.0";
            // The first prefix that matches sets 3.0 and stops the loop. If no prefix matches, the
            // version stays 2.0.
            for (String prefix : SignBestMerchantConstant.MERCHANT_NUM_PREFIX_3) {
                if (command.getMerchantNumber().startsWith(prefix)) {
                    version = "3.0";
                    break;
                }
            }
            old.setVersion(version);
            // Switches the record to merchant mode before it is written, with the version just
            // set.
            old.signMerchantMode();
            signBestMerchantRepostory.updateWithNull(old);

            // Both the creation and modification times are set to now. This path always saves a
            // new config row, whether or not one already exists.
            SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(), command.getDataKey(), command.getTransactionKey(), new Date(), new Date());

            signBestMerchantMerchantConfigRepository.save(domian);

            // The channel row ends SIGNED whether it existed before or not.
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
            if (payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.SIGNED);
                payMerchantChannelRepository.save(payMerchantChannel);
            } else {
                payMerchantChannel.signed();
                payMerchantChannelRepository.update(payMerchantChannel);
            }

        } else {
            // No record yet, so one is created directly in SIGNED status with both timestamps now,
            // skipping the application steps.
            SignBestMerchant newSignBestMerchant = new SignBestMerchant(new MerchantId(command.getMerchantId()), new Timestamp(new Date(), new Date()), SignedStatus.SIGNED);
            String version = "2.0";
            for (String prefix : SignBestMerchantConstant.MERCHANT_NUM_PREFIX_3) {
                if (command.getMerchantNumber().startsWith(prefix)) {
                    version = "3.0";
                    break;
                }
            }
            newSignBestMerchant.setVersion(version);
            newSignBestMerchant.signMerchantMode();
            signBestMerchantRepostory.save(newSignBestMerchant);

            // Unlike the existing-record branch, the four-argument constructor is used and no
            // times are passed.
            SignBestMerchantMerchantConfig signBestMerchantMerchantConfig = new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(), command.getDataKey(), command.getTransactionKey());

            signBestMerchantMerchantConfigRepository.save(signBestMerchantMerchantConfig);

            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()), PayChannelConstant.BEST_PAY);
            if (payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY, new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.SIGNED);
                payMerchantChannelRepository.save(payMerchantChannel);
            } else {
                payMerchantChannel.signed();
                payMerchantChannelRepository.update(payMerchantChannel);
            }
        }

        // Runs after both branches. It uses the BEST_PAY constant as the channel, not a channel id
        // read from a record.
        payConfigurationDomainService.setDefaultPayConf(command.getMerchantId(), PayChannelConstant.BEST_PAY);
    }

    /**
     * Changes the merchant number and keys of a merchant that is already SIGNED. No record, or any
     * other status, ends in the BestPayErrorSignedStatusException at the bottom.
     */
    @Transactional
    public void updateBackfillMerchant(SignBestpayMchBackfillMerchantCommand command) {
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(command.getMerchantId()));
        if (signBestMerchant != null && signBestMerchant.getSignedStatus() == SignedStatus.SIGNED) {
            // The version is worked out again from the new number. Example: moving to a number
            // that starts with a 3.0 prefix changes a 2.0 record to 3.0.
            String version = "2.0";
            for (String prefix : SignBestMerchantConstant.MERCHANT_NUM_PREFIX_3) {
                if (command.getMerchantNumber().startsWith(prefix)) {
                    version = "3.0";
                    break;
                }
            }
            // Only the version changes on the record. Its status and mode stay as they are.
            signBestMerchant.setVersion(version);

            signBestMerchantRepostory.updateWithNull(signBestMerchant);

            // An existing config row keeps its id and creation time, so that the update replaces
            // the row in place and only the modification time is renewed. A merchant signed
            // through the regular flow has no row yet: its credentials are saved as a new one.
            SignBestMerchantMerchantConfig old = signBestMerchantMerchantConfigRepository.fromMerchantId(new MerchantId(command.getMerchantId()));
            if (old == null) {
                signBestMerchantMerchantConfigRepository.save(new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(), command.getDataKey(), command.getTransactionKey(), new Date(), new Date()));
                return;
            }

            // The modification time is now, and the creation time is copied from the stored row.
            SignBestMerchantMerchantConfig domian = new SignBestMerchantMerchantConfig(new MerchantId(command.getMerchantId()), command.getMerchantNumber(), command.getDataKey(), command.getTransactionKey(), old.getCreateTime(), new Date());

            domian.setId(old.getId());

            signBestMerchantMerchantConfigRepository.update(domian);
            return;
        }
        throw new BestPayErrorSignedStatusException();
    }


    public void accpetApply(Long id, Long parentMerchant) {
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(id));
        old.acceptApply(parentMerchant);
        signBestMerchantRepostory.update(old);
    }

    /**
     * Same load, accept and write sequence, without a parent merchant argument.
     */
    public void accpetApplyMerchant(Long id) {
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(id));
        old.acceptApplyMerchant();
        signBestMerchantRepostory.update(old);
    }

    /**
     * Stand-alone first stock step. It builds the basic section from the command and creates a
     * WAIT_REVIEW record when none exists.
     */
    public void submitFirst(SubmitSignBestMerchantInfoCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        BestBasic bestBasic = new BestBasic();
        initBestBasic(command, bestBasic);
        SignBestMerchant domain = signBestMerchantRepostory.fromMerchantId(new MerchantId(command.getMerchantId()));
        // The eight-argument constructor with a Date is used for creation, and the one starting
        // with an id is used when a record already exists.
        if (domain == null) {
            SignBestMerchant signBestMerchant = new SignBestMerchant(
                    merchantId,
                    bestBasic,
                    null,
                    null,
                    SignedStatus.WAIT_REVIEW,
                    null,
                    null,
                    new Date());
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            if (domain.getApplicationType() == ApplicationType.PERSONAL) {
                throw new BaseException("", "个人商户不允许存量录入");
            }
            // The replacement keeps the stored id and parent merchant but carries only the basic
            // section. This object is passed straight to update.
            SignBestMerchant signBestMerchant = new SignBestMerchant(
                    domain.getId(),
                    merchantId,
                    bestBasic,
                    null,
                    null,
                    SignedStatus.WAIT_REVIEW,
                    null,
                    domain.getParentMerchant());
            signBestMerchantRepostory.update(signBestMerchant);
        }
    }

    /**
     * Second stock step. The business photo section is created or replaced under WAIT_REVIEW, with
     * the same PERSONAL rejection as submitFirst.
     */
    public void submitSecond(SubmitSignBestMerchantInfoCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        BestBusiness bestBusiness = new BestBusiness();
        initBestBusiness(command, bestBusiness);
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);
        if (old == null) {
            SignBestMerchant signBestMerchant = new SignBestMerchant(
                    merchantId,
                    null,
                    bestBusiness,
                    null,
                    SignedStatus.WAIT_REVIEW,
                    null,
                    null,
                    new Date());
            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            if (old.getApplicationType() == ApplicationType.PERSONAL) {
                throw new BaseException("", "个人商户不允许存量录入");
            }
            SignBestMerchant signBestMerchant = new SignBestMerchant(
                    old.getId(),
                    merchantId,
                    null,
                    bestBusiness,
                    null,
                    SignedStatus.WAIT_REVIEW,
                    null,
                    old.getParentMerchant());
            // old.update receives the new object first. Then the new object, not old, is what gets
            // written.
            old.update(signBestMerchant);
            signBestMerchantRepostory.update(signBestMerchant);
        }
    }

    /**
     * Third stock step for the bank account section. It follows the same create-or-merge pattern
     * as submitSecond.
     */
    public void submitThird(SubmitSignBestMerchantInfoCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        BestAccount bestAccount = new BestAccount();
        initBestAccount(command, bestAccount);
        SignBestMerchant old = signBestMerchantRepostory.fromMerchantId(merchantId);
        if (old == null) {
            SignBestMerchant signBestMerchant = new SignBestMerchant(
                    merchantId,
                    null,
                    null,
                    bestAccount,
                    SignedStatus.WAIT_REVIEW,
                    null,
                    null,
                    new Date());

            signBestMerchantRepostory.save(signBestMerchant);
        } else {
            if (old.getApplicationType() == ApplicationType.PERSONAL) {
                throw new BaseException("", "个人商户不允许存量录入");
            }
            SignBestMerchant signBestMerchant = new SignBestMerchant(
                    old.getId(),
                    merchantId,
                    null,
                    null,
                    bestAccount,
                    SignedStatus.WAIT_REVIEW,
                    null,
                    old.getParentMerchant());
            old.update(signBestMerchant);
            signBestMerchantRepostory.update(signBestMerchant);
        }
    }

    /**
     * Moves a stock application into auditing through toAudtingStatus, tagging it STOCK. Personal
     * records are rejected first.
     */
    public void submitFinal(Long merchantId) {
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId));
        if (signBestMerchant != null && signBestMerchant.getApplicationType() == ApplicationType.PERSONAL) {
            throw new BaseException("", "个人商户不允许存量提交");
        }
        signBestMerchant.toAudtingStatus(ApplicationType.STOCK);
        signBestMerchantRepostory.update(signBestMerchant);
    }

    /**
     * Returns the sub-merchant number kept on the merchant's record, which backfill and
     * updateBackfill set.
     */
    public String querySubMerchant(Long merchantId) {
        return signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId)).getSubMerchant();
    }

    /**
     * 校验登录号
     *
     * @param loginNo
     * @return
     */
    public BestPayCheckResult checkLoginNo(String loginNo) {
        // Passes the login number straight to the domain service and returns its check result
        // unchanged.
        return signBestPayDomainService.checkLoginNo(loginNo);
    }

    /**
     * 获取翼支付的省份列表
     *
     * @return
     */
    public List<SignBestQueryProvinceCityDTO> searchProvince() {
        // Delegates the province lookup to the domain service.
        return signBestPayDomainService.searchProvince();
    }


    /**
     * 获取翼支付的城市列表
     *
     * @param proviceCode
     * @return
     */
    public List<SignBestQueryProvinceCityDTO> searchCity(String proviceCode) {
        // Delegates the city lookup for the given province code to the domain service.
        return signBestPayDomainService.searchCity(proviceCode);
    }

    /**
     * 个人商户预入驻
     *
     * @param command
     */
    @Transactional
    public BestPayResult acceptedPersonal(SignBestAcceptPersonalCommand command) {
        // Sends the merchant id and the parent merchant from the command to the domain service
        // inside a transaction, and returns its result.
        return signBestPayDomainService.acceptedPersonal(command.getMerchantId(), command.getParentMerchant());
    }

    /**
     * 主动刷新入驻结果
     *
     * @param merchantId
     */
    public BestPayResult refreshPersonal(Long merchantId) {
        // The domain service does the refresh and returns the result for this merchant.
        return signBestPayDomainService.refreshPersonal(merchantId);
    }

    public BestPayResult signProd(Long merchantId) {
        // Delegates the signProd step for the merchant to the domain service and returns its
        // result unchanged.
        return signBestPayDomainService.signProd(merchantId);
    }


    /**
     * 翼支付返回结果
     * @param command
     */
    public void callback(SignBestCallbackCommand command) {
        // Passes the merchant code, status and remark from the channel's notification to the
        // domain service unchanged. Any status handling happens there.
        signBestPayDomainService.callback(command.getMerchantCode(),command.getStatus(),command.getSystemOutRemark());
    }
}
