/*
 * Serves the indirect LaCara signing flow. The merchant uploads photos and fills in details, the
 * record is submitted to LaCara for review, and LaCara's result arrives through lacaraBack.
 * Upload, submission and the notification go to SignLaCaraDomainService. Rejection, saving
 * details, automatic audit and submission load the SignLaCara record by id, check its status and
 * write it back through the repository. Only submitToLaCara is marked @Transactional.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCara;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraId;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraRepository;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraStatusException;
import com.brivitra.domain.mobilepay.signed.lacara.service.SignLaCaraDomainService;
import com.brivitra.domain.mobilepay.signed.lacara.service.model.UploadResult;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankStatusException;
import com.brivitra.mobilepay.application.command.SignLaCaraCreateCommand;
import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SignLaCaraIndirectApplication {

    /**
     * Both collaborators come in through the constructor and are never reassigned.
     */
    private SignLaCaraRepository signLaCaraRepository;

    private SignLaCaraDomainService signLaCaraDomainService;

    @Autowired
    public SignLaCaraIndirectApplication(SignLaCaraRepository signLaCaraRepository,
                                         SignLaCaraDomainService signLaCaraDomainService) {
        this.signLaCaraRepository = signLaCaraRepository;
        this.signLaCaraDomainService = signLaCaraDomainService;
    }

    /**
     * 商户上传照片
     *
     * @param is
     * @param file
     * @param filename
     * @return
     */
    public UploadResult upload(InputStream is, byte[] file, String filename) {
        // filename must be non-null; the stream and byte array are passed on unchecked.
        Validate.notNull(filename, "文件名不能为空");
        return signLaCaraDomainService.uploadFile(is, file, filename);
    }

    /**
     * 提交拉卡拉审核
     *
     * @param id
     */
    @Transactional
    public void submitToLaCara(Long id) {
        // This is the only method here that runs in a Spring transaction, so whatever the domain
        // service writes during submission is committed or rolled back together.
        this.signLaCaraDomainService.submitToLaCara(id);
    }

    /**
     * 拉卡拉拒绝
     *
     * @param id
     */
    public void laCaraRejected(Long id) {
        Validate.notNull(id);
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(id));
        if (signLaCara.getStatus() != SignLaCara.Status.CHECKING) {
            // Unlike the direct flow, no reason is recorded here: laCaraReject gets null. The
            // whole call is skipped while the record is CHECKING.
            signLaCara.laCaraReject(null);
            this.signLaCaraRepository.update(signLaCara);
        }
    }

    /**
     * 保存商户上传的信息
     */
    public void createLaCara(SignLaCaraCreateCommand command) {
        Validate.notNull(command.getId());
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(command.getId()));

        // The same positional order as the direct flow applies: the special status, nine image
        // values ending with special, then nine OSS values starting with specialOss.
        signLaCara.recordInfo(command.getSpecialStatus(),
                command.getBusinessLicense(),
                command.getTaxRegistration(),
                command.getIdCard(),
                command.getBankCard(),
                command.getStoreFront(),
                command.getStoreCheckstand(),
                command.getStoreInfo(),
                command.getGreement(),
                command.getSpecial(),
                command.getSpecialOss(),
                command.getBusinessLicenseOss(),
                command.getTaxRegistrationOss(),
                command.getIdCardOss(),
                command.getBankCardOss(),
                command.getStoreFrontOss(),
                command.getStoreCheckstandOss(),
                command.getStoreInfoOss(),
                command.getGreementOss());

        // The record is changed only in memory until this update writes it.
        this.signLaCaraRepository.update(signLaCara);

    }

    /**
     * 拉卡拉回调
     *
     * @param lakalaMerchantNotifyRequest
     */
    public void lacaraBack(LakalaMerchantNotifyRequest lakalaMerchantNotifyRequest) {
        // The LaCara notification is handed over exactly as received; the domain service matches
        // it to a record and applies the result.
        this.signLaCaraDomainService.laCaraBack(lakalaMerchantNotifyRequest);
    }

    /**
     * 拉卡拉自动审核
     *
     * @param laCaraId
     */
    public void laCaraAutoAudit(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // Auto audit is allowed in any status except OPENED and throws SignPufaBankStatusException
        // there.
        if (signLaCara.getStatus() == SignLaCara.Status.OPENED) {
            throw new SignPufaBankStatusException();
        }

        signLaCara.autoAudit();
        this.signLaCaraRepository.update(signLaCara);
    }

    /**
     * 提交商户信息
     *
     * @param laCaraId
     */
    public void submitToService(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // Submission needs OPENED, the one status auto audit refuses, and otherwise throws
        // SignLaCaraStatusException before the record changes.
        if (signLaCara.getStatus() != SignLaCara.Status.OPENED) {
            throw new SignLaCaraStatusException();
        }

        signLaCara.submitLaCaraInformation();
        this.signLaCaraRepository.update(signLaCara);
    }

}
