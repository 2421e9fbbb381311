/*
 * Application-layer entry points for the direct signing flow of a SignPufaBank record. Each public
 * method checks its input, then either hands the work to PufaBankDomainService or loads the
 * aggregate by id from SignPufaBankRepository, changes its state and writes it back with update.
 * The partner and key used for submission are read from SignPufaBankConfig on each call. Delete,
 * submit and callback run inside a Spring transaction; upload, reject, submitInformation and
 * create declare none here.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBank;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankId;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankRepository;
import com.brivitra.domain.mobilepay.signed.pufa.service.PufaBankDomainService;
import com.brivitra.domain.mobilepay.signed.pufa.service.SignPufaBankConfig;
import com.brivitra.domain.mobilepay.signed.pufa.service.SignPufaBankNotExistException;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.CreatePufaBankCommand;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.SubmitPufaBankResult;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.UploadFileResult;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SignPufaBankDirectApplication {

    private static final Logger log = LoggerFactory.getLogger(SignPufaBankDirectApplication.class);

    @Autowired
    private PufaBankDomainService pufaBankDomainService;

    @Autowired
    private SignPufaBankConfig signPufaBankConfig;

    @Autowired
    private SignPufaBankRepository signPufaBankRepository;

    /**
     * Uploads in two ordered steps: the domain service first stores the stream under fileName, and
     * the result it returns is then passed with the multipart file to uploadToPufaDirect, so the
     * second call needs the first; the same result object is returned to the caller.
     */
    public UploadFileResult uploadFile(String id, InputStream inputStream, String fileName, MultipartFile file) {
        UploadFileResult uploadFileResult = pufaBankDomainService.uploadFile(inputStream, fileName);
        pufaBankDomainService.uploadToPufaDirect(id, file, uploadFileResult);
        return uploadFileResult;
    }

    @Transactional
    public void deletePudaBank(Long id) {
        // Passes the fixed value 9 as the second argument; the indirect application passes 7 to
        // the same domain method.
        pufaBankDomainService.deletePudaBank(id, 9);
    }

    @Transactional
    public SubmitPufaBankResult submitToPufaBank(Long id) {
        Validate.notNull(id, "详情id不能为空");
        // Partner and key are read from SignPufaBankConfig at call time, while the gateway address
        // is fixed here; the whole submission shares one transaction.
        return pufaBankDomainService.submitToPufaBankDirect(id, signPufaBankConfig.getDirectPufaWeiXinPublicPartner(),
                signPufaBankConfig.getKey(), "https://interface.swiftpass.cn/sppay-interface-war/gateway");
    }

    @Transactional
    public void pufaDirectBack(Long id, Integer isSuccess) {
        Validate.notNull(id, "回调详情id不能为空");
        // The success flag is passed through unchecked; only the id is required.
        pufaBankDomainService.pufaDirectPass(id, isSuccess);
    }

    public void reject(Long id, String rejectReason) {
        Validate.notNull(id, "浦发详情id不能为空");
        // The id is wrapped in SignPufaBankId for the lookup, and the rejection is applied to the
        // loaded aggregate before update stores it.
        SignPufaBank pufaBank = signPufaBankRepository.fromId(new SignPufaBankId(id));
        if(pufaBank == null){
            throw new SignPufaBankNotExistException();
        }
        pufaBank.reject(rejectReason);
        signPufaBankRepository.update(pufaBank);
    }

    public void submitInformation(Long id) {
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(id));
        // A missing record raises SignPufaBankNotExistException before any state change, so
        // nothing is written back.
        if(signPufaBank == null){
            throw new SignPufaBankNotExistException();
        }
        // The status change happens only in memory; the update on the next line is what stores it.
        signPufaBank.submitInfoStatus();
        signPufaBankRepository.update(signPufaBank);
    }


    public void createPufaBank(CreatePufaBankCommand createPufaBankCommand) {
        Validate.notNull(createPufaBankCommand, "新增参数不能为空");
        // The command is checked for null here, and the rest of the creation is left to the domain
        // service.
        pufaBankDomainService.createPufaBankInfo(createPufaBankCommand);
    }
}
