/*
 * Application service for special-merchant management. Rejection and sign submission load a
 * WxSubMchManage by id, change it and write it back through the repository, while deletion is left
 * entirely to the domain service.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManage;
import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManageId;
import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManageRepository;
import com.brivitra.domain.mobilepay.signed.wxsub.service.WxSubMchManagerDomainService;
import com.brivitra.mobilepay.application.command.SubmitSignWxSubInfoCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 特约商户管理 应用层
 *
 */
@Service
public class SignWxSubMchManageApplication {

    @Autowired
    private WxSubMchManageRepository wxSubMchManageRepository;

    @Autowired
    private WxSubMchManagerDomainService wxSubMchManagerDomainService;

    /**
     * The reject reason is handed to the aggregate, which applies the state change; update then
     * stores it.
     */
    public void rejected(Long wxSubMchManageId, String rejectReason) {
        WxSubMchManage old = wxSubMchManageRepository.fromId(new WxSubMchManageId(wxSubMchManageId));
        old.rejected(rejectReason);
        wxSubMchManageRepository.update(old);
    }

    public void submitSign(SubmitSignWxSubInfoCommand command) {
        WxSubMchManage old = wxSubMchManageRepository.fromId(new WxSubMchManageId(command.getId()));
        // Contact, merchant info and recipient are each filled from the command in a single
        // setInfo call, and business and service phone are set on the aggregate itself.
        old.getContact().setInfo(command.getContact(),command.getContactPhone(),command.getContactEmail());
        old.getWxSubMerchantInfo().setInfo(command.getMerchantName(),command.getMerchantShortname(),
                command.getMerchantGbaddress(),command.getMerchantDetailaddress());
        old.getRecipient().setInfo(command.getRecipientWechatid(),command.getRecipientName(),
                command.getRecipientIdcardno());
        old.setOtherMessage(command.getBusiness(),command.getServicePhone());

        // The edited fields are saved on every call, but the entity moves on through submitSign
        // only when submitFlag is 1; any other value just stores the edits.
        if(command.getSubmitFlag().intValue() == 1){
            old.submitSign();
        }
        wxSubMchManageRepository.update(old);
    }


    public void deleteWxSubMchManage(Long subMchManageId) {
        wxSubMchManagerDomainService.deleteWxSubMchManage(subMchManageId);
    }
}
