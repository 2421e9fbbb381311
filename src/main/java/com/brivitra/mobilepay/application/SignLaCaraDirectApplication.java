/*
 * Serves the direct LaCara signing flow: it uploads photos, stores the merchant's photo addresses
 * on a SignLaCara record, and moves that record through review, rejection, automatic audit and
 * submission. Upload, review and merchant number changes go straight to SignLaCaraDomainService.
 * The other methods load the record by SignLaCaraId, check its status, call one method on it and
 * write it back. Unlike the other application services here, this class declares no
 * @Transactional, so nothing in it groups the load and the update into one transaction.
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

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignLaCaraDirectApplication {

    @Autowired
    private SignLaCaraRepository signLaCaraRepository;
    @Autowired
    private SignLaCaraDomainService signLaCaraDomainService;


    /**
     * 直连上传照片
     *
     * @param is
     * @param file
     * @param filename
     * @return
     */
    public UploadResult uploadDirect(InputStream is, byte[] file, String filename) {
        // Only the filename is checked; Validate.notNull throws NullPointerException with this
        // message when it is null, while the stream and bytes pass unchecked.
        Validate.notNull(filename, "文件名不能为空");
        return signLaCaraDomainService.uploadFileDirect(is, file, filename);
    }

    /**
     * 拉卡拉审核
     *
     * @param laCaraId 拉卡拉表id
     * @param mchId
     */
    public void examineLaCara(Long laCaraId, String mchId) {
        // The raw table id and merchant number are passed through without wrapping.
        signLaCaraDomainService.examineLaCara(laCaraId, mchId);
    }

    /**
     * 直连修改商户号
     */
    public void updateMchId(Long laCaraId, String mchId) {
        signLaCaraDomainService.updateMchId(laCaraId, mchId);
    }

    /**
     * 直连拉卡拉拒绝
     *
     * @param id
     * @param errMsg
     */
    public void laCaraRejected(Long id, String errMsg) {
        // A null id fails here with NullPointerException before the repository is queried.
        Validate.notNull(id);
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(id));
        // The rejection is recorded only when the status is anything but CHECKING. A record in
        // CHECKING is left unchanged and the call returns without error.
        if (signLaCara.getStatus() != SignLaCara.Status.CHECKING) {
            signLaCara.laCaraReject(errMsg);
            this.signLaCaraRepository.update(signLaCara);
        }
    }

    /**
     * 保存商户的照片地址
     *
     * @param command
     */
    public void createLaCara(SignLaCaraCreateCommand command) {
        Validate.notNull(command.getId());
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(command.getId()));

        // The arguments are positional: the special status comes first, then nine image values
        // ending with special, then nine OSS values starting with specialOss. Adding or reordering
        // a field must match recordInfo's parameter order exactly.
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

        this.signLaCaraRepository.update(signLaCara);
    }

    /**
     * 拉卡拉自动审核
     *
     * @param laCaraId
     */
    public void laCaraAutoAudit(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // Automatic audit is refused once the record is OPENED and throws
        // SignPufaBankStatusException in that case.
        if (signLaCara.getStatus() == SignLaCara.Status.OPENED) {
            throw new SignPufaBankStatusException();
        }

        signLaCara.autoAudit();
        this.signLaCaraRepository.update(signLaCara);
    }

    /**
     * 拉卡拉提交商户信息给直连
     *
     * @param laCaraId
     */
    public void submitToService(Long laCaraId) {
        Validate.notNull(laCaraId);
        SignLaCara signLaCara = this.signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        // Submission is the opposite of the guard above: it is allowed only in OPENED, and any
        // other status throws SignLaCaraStatusException.
        if (signLaCara.getStatus() != SignLaCara.Status.OPENED) {
            throw new SignLaCaraStatusException();
        }

        signLaCara.submitLaCaraInformation();
        this.signLaCaraRepository.update(signLaCara);
    }

}
