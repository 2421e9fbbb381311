/*
 * Drives Pufa bank signing records through the repository, with each change following a load,
 * modify, update sequence. A photo first goes to file storage through uploadFile; its storage key
 * and URL then go into recordPhoto, which also sends the bytes to Pufa and stores all three on the
 * record. Submission turns the record into JSON, decrypts the flagged fields, sends it to Pufa and
 * stores the returned mchId or errMsg. Direct submission uses the caller's gateway, partner and
 * key, while indirect submission uses the configured URL and no credentials. Review results find
 * the record by id (direct) or by Pufa's merchant number (indirect), and an absent record raises
 * SignPufaBankNotExistException.
 */
package com.brivitra.domain.mobilepay.signed.pufa.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBank;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankId;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankRepository;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.CreatePufaBankCommand;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.SubmitPufaBankResult;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.UploadFileResult;
import com.brivitra.publicmodule.domain.upload.model.UploadFlie;
import com.brivitra.publicmodule.domain.upload.service.UploadFileService;
import com.brivitra.pufa.client.PufaBankClient;
import com.cloudrelation.agent.common.RSAUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Pufa bank signing: stores the photos and pushes them to Pufa, creates, deletes and submits the
 * signing records, and takes Pufa's review results.
 */
@Service
public class PufaBankDomainService {

    @Autowired
    private SignPufaBankRepository signPufaBankRepository;

    @Autowired
    private UploadFileService uploadFileService;

    @Autowired
    private PufaBankClient pufaBankClient;

    @Autowired
    private SignPufaBankConfig signPufaBankConfig;

    public UploadFileResult uploadFile(InputStream inputStream, String fileName) {
        // Only the text after the last dot is passed on as the extension; for example, "a.b.jpg"
        // gives "jpg".
        UploadFlie file = uploadFileService.upload(inputStream, StringUtils.substringAfterLast(fileName, "."));
        return new UploadFileResult(file.getLink(), file.getPreviewLink());
    }

    /**
     * The multipart field name is the photo kind (indentityPhoto, licensePhoto, protocolPhoto, orgPhoto).
     */
    public void uploadToPufaDirect(String id, MultipartFile file, UploadFileResult uploadFileResult) {
        try {
            // getName is the multipart field name, which is used as the photo kind; it is not the
            // uploaded file's name.
            recordPhoto(id, file.getName(), file.getBytes(), uploadFileResult);
        } catch (IOException e) {
            // Wrapping the checked IOException lets callers skip a throws clause, while the
            // failure still stops the upload before any Pufa call.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * uploadString is the photo kind.
     */
    public void uploadToPufaBank(byte[] bytes, String uploadString, String id, UploadFileResult uploadFileResult) {
        recordPhoto(id, uploadString, bytes, uploadFileResult);
    }

    private void recordPhoto(String id, String kind, byte[] bytes, UploadFileResult uploadFileResult) {
        // A non-numeric id fails in Long.valueOf with NumberFormatException, before the record is
        // read.
        SignPufaBank signPufaBank = load(Long.valueOf(id));
        // The Pufa upload runs while the arguments are built, so if it throws, the record is
        // neither changed nor updated.
        signPufaBank.recordPhoto(kind, uploadFileResult.getOssKey(), uploadFileResult.getUrl(), pufaBankClient.uploadPicture(kind, bytes));
        signPufaBankRepository.update(signPufaBank);
    }

    /**
     * Deletes the record only if it is of signType (9 直连, 7 间连).
     */
    public void deletePudaBank(Long id, int signType) {
        // The signType check sits in the repository, so an id of the other type is left in place.
        signPufaBankRepository.delete(new SignPufaBankId(id), signType);
    }

    public SubmitPufaBankResult submitToPufaBankDirect(Long id, String partner, String key, String gatewayUrl) {
        // gatewayUrl becomes submit's address argument, and partner and key keep their places, so
        // the parameter orders differ on purpose.
        return submit(id, gatewayUrl, partner, key);
    }

    public SubmitPufaBankResult submitToPufaBank(Long id) {
        // The indirect channel sends null partner and key, and Pufa is reached through the
        // configured indirect URL.
        return submit(id, signPufaBankConfig.getIndirectUrl(), null, null);
    }

    private SubmitPufaBankResult submit(Long id, String address, String partner, String key) {
        SignPufaBank signPufaBank = load(id);
        // toJSON builds a separate JSONObject, so the decryption below rewrites entries of that
        // map and not the entity's fields.
        JSONObject merchant = (JSONObject) JSON.toJSON(signPufaBank);
        // Pufa gets the plain values of the fields stored encrypted (the same the detail queries decrypt)
        decrypt(merchant, signPufaBank.getAccountEncrypted(), "accountCode", "accountTel", "idCard");
        // The contact fields follow the record's other flag, so account fields and contact fields
        // can be encrypted independently.
        decrypt(merchant, signPufaBank.getEncrypted(), "tel", "customerPhone", "principalMobile", "idCode");
        Map<String, String> answer = pufaBankClient.submit(address, partner, key, merchant);
        // The answer is stored on the record before the result is built, so both a success and a
        // refusal are persisted.
        signPufaBank.submitted(answer.get("mchId"), answer.get("errMsg"));
        signPufaBankRepository.update(signPufaBank);
        // Success means only that mchId is non-null; for example, an answer with errMsg "x" and no
        // mchId gives false, null, "x".
        return new SubmitPufaBankResult(answer.get("mchId") != null, answer.get("mchId"), answer.get("errMsg"));
    }

    private static void decrypt(JSONObject merchant, Integer encrypted, String... fields) {
        // Comparing from Integer.valueOf(1) covers a null flag: null, 0 or any value other than 1
        // leaves the fields as they are.
        if (Integer.valueOf(1).equals(encrypted)) {
            for (String field : fields) {
                merchant.put(field, RSAUtils.defaultDecrypt(merchant.getString(field)));
            }
        }
    }

    /**
     * Direct results carry no message, so errMsg is passed as null.
     */
    public void pufaDirectPass(Long id, Integer isSuccess) {
        SignPufaBank signPufaBank = load(id);
        signPufaBank.pufaResult(isSuccess, null);
        signPufaBankRepository.update(signPufaBank);
    }

    /**
     * merchantId is Pufa's merchant number of the record.
     */
    public void pufaIndirectBack(String merchantId, Integer isSuccess, String errMsg) {
        // Indirect callbacks identify the record only by the mchId stored at submission; an
        // unknown number raises error 006060.
        SignPufaBank signPufaBank = signPufaBankRepository.fromMchId(merchantId);
        if (signPufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        signPufaBank.pufaResult(isSuccess, errMsg);
        signPufaBankRepository.update(signPufaBank);
    }

    public void createPufaBankInfo(CreatePufaBankCommand command) {
        signPufaBankRepository.save(command);
    }

    /**
     * All id-based paths share this lookup, so each of them fails the same way on a missing
     * record.
     */
    private SignPufaBank load(Long id) {
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(id));
        if (signPufaBank == null) {
            throw new SignPufaBankNotExistException();
        }
        return signPufaBank;
    }
}
