/*
 * Sends a merchant's Lakala poly signing record to Lakala and applies the platform's rejection.
 * Each call looks the record up through the repository and turns a missing record into
 * LklPolyMerchantNotExistException. Each Lakala request gets the app id and a fresh nonce and runs
 * through one shared PolyClient. Registration changes the record only when Lakala answers with
 * success. Rejection writes the record and then an audit message.
 */
package com.brivitra.domain.mobilepay.signed.lklpoly.service;

import com.brivitra.domain.constant.CustomerConstant;
import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSg;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSgRepository;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchant;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantId;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantInfo;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantRepository;
import com.brivitra.domain.mobilepay.signed.lklpoly.service.model.LklPolyMerchantResult;
import com.brivitra.domain.mobilepay.signed.lklpoly.service.model.LklUpdateFeeCommand;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.exception.lkl.LklPolyMerchantNotExistException;
import com.brivitra.polypay.lakalapolypay.request.LklAddMerchantRequest;
import com.brivitra.polypay.lakalapolypay.request.LklBankInfoRequest;
import com.brivitra.polypay.lakalapolypay.request.LklUpdateFeeRequest;
import com.brivitra.polypay.lakalapolypay.response.LklAddMerchantResponse;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;
import com.brivitra.polypay.utils.PolyResponse;
import com.brivitra.promote.domain.manager.model.ManagerId;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Lakala poly signing steps that go to Lakala, and the platform's rejection.
 */
@Service
public class LklPolyMerchantDomainService {

    @Autowired
    private LklPolyMerchantRepository lklPolyMerchantRepository;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    /**
     * One client, built once per service instance from the customer key, serves every request
     * here.
     */
    private final PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);

    /**
     * Sends the merchant's fee change application to Lakala.
     */
    public LklPolyMerchantResult updateFee(LklUpdateFeeCommand command) {
        LklPolyMerchant merchant = existing(lklPolyMerchantRepository.fromMerchantId(new MerchantId(command.getMerchantId())));
        LklUpdateFeeRequest request = new LklUpdateFeeRequest();
        // Fees and the agreement image reach the request by property name; the app id, nonce and
        // merchant number are set after the copy, so the copy cannot overwrite them.
        BeanUtils.copyProperties(command, request);
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr(nonceStr());
        // The request names the merchant by the Lakala number stored on the record, not by the
        // platform merchant id the command carries.
        request.setMerchantNum(merchant.getMerchantNum());
        PolyResponse response = polyClient.execute(request);
        // Success means Lakala's isSuccess flag equals "T"; any other value, null included, gives
        // false together with Lakala's error message.
        return new LklPolyMerchantResult("T".equals(response.getIsSuccess()), response.getErrorMsg());
    }

    /**
     * Registers the merchant at Lakala; the record keeps the merchant number and is in Lakala's review.
     */
    public LklPolyMerchantResult submitToLklAudit(Long merchantId) {
        LklPolyMerchant merchant = existing(lklPolyMerchantRepository.fromMerchantId(new MerchantId(merchantId)));
        LklAddMerchantRequest request = new LklAddMerchantRequest();
        LklPolyMerchantInfo info = merchant.getMerchantInfo();
        // Later parts overwrite same-named properties copied from earlier ones, so settle info and
        // pictures take precedence over the merchant info; a null address, representative, settle
        // info or picture info is skipped.
        Stream.of(info, info.getAddress(), info.getLegalRepresentative(), merchant.getSettleInfo(), merchant.getPictureInfo())
                .filter(Objects::nonNull).forEach(part -> BeanUtils.copyProperties(part, request));
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr(nonceStr());
        request.setNotifyUrl(merchant.getNotifyUrl());
        LklAddMerchantResponse response = polyClient.execute(request);
        // On failure the record is left unchanged and nothing is written.
        if (!"T".equals(response.getIsSuccess())) {
            return new LklPolyMerchantResult(false, response.getErrorMsg());
        }
        // Only a successful answer moves the record to AUDITING with Lakala's merchant number;
        // update then writes just the fields that are not null.
        merchant.submitToLkl(response.getMerchantNum());
        lklPolyMerchantRepository.update(merchant);
        return new LklPolyMerchantResult(true, null);
    }

    public List<LklBankInfoDTO> searchBankInfo(String bankNameOrOpenningBank) {
        LklBankInfoRequest request = new LklBankInfoRequest();
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr(nonceStr());
        request.setKeyword(bankNameOrOpenningBank);
        // Returns Lakala's bank list for the keyword as the response gives it; no signing record
        // is read or written.
        return polyClient.execute(request).getBanks();
    }

    /**
     * The platform rejects the signing; the reason is kept on the record and as an audit message.
     */
    public void reject(ManagerId managerId, LklPolyMerchantId id, String message) {
        LklPolyMerchant merchant = existing(lklPolyMerchantRepository.fromId(id));
        merchant.reject(message);
        lklPolyMerchantRepository.update(merchant);
        // The record is written before the audit message is saved; the message keeps the merchant,
        // the LKL_POLY channel, the reason and the manager's id.
        signAuditMSgRepository.save(new SignAuditMSg(merchant.getMerchantId(), PayChannelConstant.LKL_POLY, message, managerId.getId()));
    }

    /**
     * The repository returns null for an absent record, and each caller here needs a record, so
     * null becomes LklPolyMerchantNotExistException.
     */
    private static LklPolyMerchant existing(LklPolyMerchant merchant) {
        if (merchant == null) {
            throw new LklPolyMerchantNotExistException();
        }
        return merchant;
    }

    /**
     * A random UUID without its hyphens gives 32 hex characters, new for every request.
     */
    private static String nonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
