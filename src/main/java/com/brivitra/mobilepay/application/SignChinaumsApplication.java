/*
 * Routes Chinaums signing requests to two domain services. Merchant onboarding steps, submission,
 * approval, rejection and number changes go to SignChinaumsMerchantDomainService, while device
 * add, update and delete go to ChinaumsDeviceDomainService. Each method only wraps raw Long ids in
 * the matching identifier type before delegating: merchant-level calls take a MerchantId and
 * record-level calls take a SignChinaumsMerchantId. recordInfo expects steps 1, 2 and then 3, and
 * the last step submits.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.mobilepay.signed.chinaums.model.ChinaumsDeviceId;
import com.brivitra.domain.mobilepay.signed.chinaums.model.SignChinaumsMerchantId;
import com.brivitra.domain.mobilepay.signed.chinaums.service.ChinaumsDeviceDomainService;
import com.brivitra.domain.mobilepay.signed.chinaums.service.SignChinaumsMerchantDomainService;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.application.command.SignChinaumsMerchantRecordInfoCommand;
import com.brivitra.mobilepay.application.command.UpdateChinaumsNumberCommand;
import com.brivitra.promote.domain.manager.model.ManagerId;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SignChinaumsApplication {

    /**
     * Both services are set once by the constructor and never reassigned.
     */
    private SignChinaumsMerchantDomainService signChinaumsMerchantDomainService;
    private ChinaumsDeviceDomainService chinaumsDeviceDomainService;

    @Autowired
    public SignChinaumsApplication(SignChinaumsMerchantDomainService signChinaumsMerchantDomainService, ChinaumsDeviceDomainService chinaumsDeviceDomainService) {
        this.signChinaumsMerchantDomainService = signChinaumsMerchantDomainService;
        this.chinaumsDeviceDomainService = chinaumsDeviceDomainService;
    }

    /**
     * 记录入住信息
     *
     * @param signChinaumsMerchantRecordInfoCommand
     */
    public void recordInfo(SignChinaumsMerchantRecordInfoCommand signChinaumsMerchantRecordInfoCommand) {
        // step is an Integer that the switch unboxes, so a null step throws NullPointerException
        // before any service is called.
        Integer step = signChinaumsMerchantRecordInfoCommand.getStep();
        MerchantId merchantId = new MerchantId(signChinaumsMerchantRecordInfoCommand.getMerchantId());
        String imgBankCardAgreement = signChinaumsMerchantRecordInfoCommand.getImgBankCardAgreement();
        String imgTerminalSalesAgreement = signChinaumsMerchantRecordInfoCommand.getImgTerminalSalesAgreement();

        switch (step) {
            case 1:
                // Step 1 passes only the bank card agreement image and puts null in the terminal
                // sales slot; step 2 does the reverse, so each step records one image.
                signChinaumsMerchantDomainService.recordInfo(merchantId, null, imgBankCardAgreement);
                break;
            case 2:
                signChinaumsMerchantDomainService.recordInfo(merchantId, imgTerminalSalesAgreement, null);
                break;
            case 3:
                // Step 3 does the same as submit(Long) and ignores both image fields.
                signChinaumsMerchantDomainService.submit(merchantId);
                break;
            default:
                // Any other step, for example 0 or 4, is rejected without touching the merchant.
                throw new IllegalStateException("未定义操作步骤");
        }
    }

    /**
     * 提交商户平台
     *
     * @param merchantId
     */
    public void submit(Long merchantId) {
        signChinaumsMerchantDomainService.submit(new MerchantId(merchantId));
    }

    /**
     * 入住平台通过
     *
     * @param id
     * @param chinaumsNumber
     */
    public void accept(Long id, String chinaumsNumber) {
        // accept and reject address the sign record by its own id rather than by merchant id.
        signChinaumsMerchantDomainService.accept(new SignChinaumsMerchantId(id), chinaumsNumber);
    }

    /**
     * 入住平台拒绝
     */
    public void reject(Long id, String message, Long managerId) {
        signChinaumsMerchantDomainService.reject(new SignChinaumsMerchantId(id), message, new ManagerId(managerId));
    }


    /**
     * 修改机构号
     *
     * @param updateChinaumsNumberCommand
     */
    public void updateChinaumsNumber(UpdateChinaumsNumberCommand updateChinaumsNumberCommand) {
        SignChinaumsMerchantId signChinaumsMerchantId = new SignChinaumsMerchantId(updateChinaumsNumberCommand.getId());

        signChinaumsMerchantDomainService.updateChinaumsNumber(signChinaumsMerchantId, updateChinaumsNumberCommand.getChinaumsNumber());
    }

    public void addChinaumsDevice(Long merchantId, String deviceCode) {
        // Devices are added under a merchant, but they are updated and deleted by their own
        // ChinaumsDeviceId.
        chinaumsDeviceDomainService.addDevice(new MerchantId(merchantId), deviceCode);
    }

    public void updateDevice(Long id, String deviceCode) {
        chinaumsDeviceDomainService.updateDevice(new ChinaumsDeviceId(id), deviceCode);
    }

    public void delete(Long id) {
        chinaumsDeviceDomainService.deleteDevice(new ChinaumsDeviceId(id));
    }
}
