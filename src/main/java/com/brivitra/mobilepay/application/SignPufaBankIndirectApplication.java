/*
 * Application-layer entry points for the indirect signing flow. It follows the same shape as the
 * direct flow but gets its dependencies through the constructor and uses different domain calls
 * for upload, submission and callback. Methods check their input, then either call
 * PufaBankDomainService or load a SignPufaBank by id, change its state and save it with update.
 * Delete, callback and submit run inside a Spring transaction.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBank;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankId;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankRepository;
import com.brivitra.domain.mobilepay.signed.pufa.service.PufaBankDomainService;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.CreatePufaBankCommand;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.SubmitPufaBankResult;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.UploadFileResult;
import com.brivitra.mobilepay.application.command.PufaMerchantNotifyCommand;
import com.brivitra.mobilepay.exception.pufa.SignPufaBankNotExistException;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SignPufaBankIndirectApplication {

    private PufaBankDomainService pufaBankDomainService;

    private SignPufaBankRepository signPufaBankRepository;

    /**
     * Constructor injection makes both dependencies required when Spring builds the bean, and the
     * fields are set only here.
     */
    @Autowired
    public SignPufaBankIndirectApplication(PufaBankDomainService pufaBankDomainService, SignPufaBankRepository signPufaBankRepository) {
        this.pufaBankDomainService = pufaBankDomainService;
        this.signPufaBankRepository = signPufaBankRepository;
    }

    /**
     * The uploadFile result is fed into uploadToPufaBank together with the raw bytes and
     * uploadString, so storage must happen first; the caller gets that same result back.
     */
    public UploadFileResult upload(byte[] bytes, String uploadString, String id, InputStream inputStream, String fileName) {
        UploadFileResult uploadFileResult = pufaBankDomainService.uploadFile(inputStream, fileName);
        pufaBankDomainService.uploadToPufaBank(bytes, uploadString, id, uploadFileResult);
        return uploadFileResult;
    }

    @Transactional
    public void deletePudaBank(Long id) {
        // Same delete as the direct flow, but with 7 as the second argument.
        pufaBankDomainService.deletePudaBank(id, 7);
    }

    @Transactional
    public void pufaBack(PufaMerchantNotifyCommand pufaMerchantNotifyCommand) {
        Validate.notNull(pufaMerchantNotifyCommand, "回调参数不能为空");
        // Only the merchant id, success flag and error message of the notify command reach the
        // domain service; the null check above keeps these getter calls from failing on a missing
        // command.
        pufaBankDomainService.pufaIndirectBack(pufaMerchantNotifyCommand.getMerchantId(),
                pufaMerchantNotifyCommand.getIsSuccess(), pufaMerchantNotifyCommand.getErrMsg());
    }

    @Transactional
    public SubmitPufaBankResult submitToPufaBank(Long id) {
        Validate.notNull(id, "详情id不能为空");
        // Unlike the direct flow, no partner, key or gateway is passed; the domain service gets
        // only the id.
        return pufaBankDomainService.submitToPufaBank(id);
    }

    public void reject(Long id, String rejectReason) {
        Validate.notNull(id, "浦发详情id不能为空");
        SignPufaBank pufaBank = signPufaBankRepository.fromId(new SignPufaBankId(id));
        if(pufaBank == null){
            throw new SignPufaBankNotExistException();
        }
        pufaBank.reject(rejectReason);
        signPufaBankRepository.update(pufaBank);
    }

    public void submitInformation(Long id) {
        // A null id is rejected before the lookup, and a missing record then raises
        // SignPufaBankNotExistException, taken from this application's own exception package.
        Validate.notNull(id, "浦发详情id不能为空");
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(id));
        if(signPufaBank == null){
            throw new SignPufaBankNotExistException();
        }
        signPufaBank.submitInfoStatus();
        signPufaBankRepository.update(signPufaBank);
    }

    public void createPufaBank(CreatePufaBankCommand createPufaBankCommand) {
        Validate.notNull(createPufaBankCommand, "新增参数不能为空");
        pufaBankDomainService.createPufaBankInfo(createPufaBankCommand);
    }
}
