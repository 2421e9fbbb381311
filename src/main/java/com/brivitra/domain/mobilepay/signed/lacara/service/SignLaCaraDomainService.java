/*
 * Moves a LaCara sign record through the calls made with LaCara. Photos are stored and uploaded to
 * get LaCara media ids, the record's media ids are sent to obtain a merchant number, and either
 * LaCara's notification or a staff decision opens or rejects the record. Each write loads the
 * record, changes it in memory and saves it with update. A missing record makes Validate.notNull
 * throw a NullPointerException.
 */
package com.brivitra.domain.mobilepay.signed.lacara.service;

import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCara;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraId;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraRepository;
import com.brivitra.domain.mobilepay.signed.lacara.service.model.UploadResult;
import com.brivitra.polypay.poly.LakalaMerchantClient;
import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;
import com.brivitra.publicmodule.domain.upload.model.UploadFlie;
import com.brivitra.publicmodule.domain.upload.service.UploadFileService;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * LaCara signing with LaCara itself: photo upload, review, submission and LaCara's notification.
 */
@Service
public class SignLaCaraDomainService {

    @Autowired
    private SignLaCaraRepository signLaCaraRepository;
    @Autowired
    private UploadFileService uploadFileService;
    @Autowired
    private LakalaMerchantClient lakalaMerchantClient;

    /**
     * Stores the photo (stream) and uploads it (bytes) to LaCara for its media id.
     */
    public UploadResult uploadFile(InputStream is, byte[] file, String filename) {
        // The storage upload gets only the file extension, e.g. "front.shop.jpg" gives "jpg".
        UploadFlie uploadFlie = uploadFileService.upload(is, StringUtils.substringAfterLast(filename, "."));
        // The result pairs LaCara's media id with the storage link as ossId and the preview link
        // as url.
        return new UploadResult(lakalaMerchantClient.upload(file, filename), uploadFlie.getLink(),
                uploadFlie.getPreviewLink());
    }

    /**
     * Direct signing uploads the same way.
     */
    public UploadResult uploadFileDirect(InputStream is, byte[] file, String filename) {
        return uploadFile(is, file, filename);
    }

    /**
     * 审核通过: the record is opened under LaCara's merchant number.
     */
    public void examineLaCara(Long laCaraId, String mchId) {
        SignLaCara signLaCara = load(laCaraId);
        // Sets LaCara status PASSED and flow status OPENED and clears the error message, whatever
        // the record's current status.
        signLaCara.open(mchId);
        signLaCaraRepository.update(signLaCara);
    }

    public void updateMchId(Long laCaraId, String mchId) {
        SignLaCara signLaCara = load(laCaraId);
        // Changes only the merchant number and update time; both statuses stay as they are.
        signLaCara.updateMchId(mchId);
        signLaCaraRepository.update(signLaCara);
    }

    /**
     * Sends the photos' media ids to LaCara and keeps the merchant number it assigns.
     */
    public void submitToLaCara(Long id) {
        SignLaCara signLaCara = load(id);
        // Media ids go in this fixed order with absent ones dropped, so a record without tax
        // registration or special file sends seven ids.
        List<String> mediaIds = Stream.of(signLaCara.getBusinessLicense(), signLaCara.getTaxRegistration(), signLaCara.getIdCard(),
                signLaCara.getBankCard(), signLaCara.getStoreFront(), signLaCara.getStoreCheckstand(), signLaCara.getStoreInfo(), signLaCara.getGreement(),
                signLaCara.getSpecial()).filter(Objects::nonNull).collect(Collectors.toList());
        // The merchant number returned by apply is stored and LaCara status becomes APPLYING; the
        // flow status is left unchanged.
        signLaCara.applied(lakalaMerchantClient.apply(mediaIds));
        signLaCaraRepository.update(signLaCara);
    }

    /**
     * Applies LaCara's review outcome to the record of the merchant number.
     */
    public void laCaraBack(LakalaMerchantNotifyRequest request) {
        SignLaCara signLaCara = signLaCaraRepository.fromMchId(request.getMerchantNo());
        // An unknown merchant number throws, with the number in the message, and nothing is
        // written.
        Validate.notNull(signLaCara, "拉卡拉商户号不存在: %s", request.getMerchantNo());
        // Only the SUCCESS status opens the record; any other value, null included, rejects it
        // with LaCara's message.
        if (LakalaMerchantNotifyRequest.SUCCESS.equals(request.getStatus())) {
            signLaCara.open(request.getMerchantNo());
        } else {
            signLaCara.laCaraReject(request.getMessage());
        }
        signLaCaraRepository.update(signLaCara);
    }

    private SignLaCara load(Long id) {
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(id));
        Validate.notNull(signLaCara, "拉卡拉签约信息不存在");
        return signLaCara;
    }
}
