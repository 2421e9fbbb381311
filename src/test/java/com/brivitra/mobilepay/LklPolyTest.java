/*
 * Tests Lakala poly signing through SignLklPolyMerchantApplication. The flow runs from
 * step-by-step information submission, through sending the record to Lakala and settling it by
 * refresh or callback, to fee changes, bank search, rejection and paging. The static
 * LklPolyGateway.review sets Lakala's decision for a merchant number, and the application's
 * refresh then reads it back. The command helper builds step commands for merchant 921. The
 * submitted helper does a one-step full submission and sends it to Lakala. channel reads the
 * merchant's LKL_POLY channel, auditMessages reads audit messages for pay channel 13, and conf
 * renders pay configuration rows as "payType/payEntry/payChannelId" strings. Sign status is stored
 * as the SignStatus ordinal, which is why some assertions compare against ordinal().
 */
package com.brivitra.mobilepay;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchant;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchant.SignStatus;
import com.brivitra.merchant.domain.exception.MerchantNoExitException;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.application.SignLklPolyMerchantApplication;
import com.brivitra.mobilepay.application.command.LklCallBackCommand;
import com.brivitra.mobilepay.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.mobilepay.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.mobilepay.exception.lkl.LklPolyMerchantNotExistException;
import com.brivitra.mobilepay.query.PayConfigurationQuery;
import com.brivitra.mobilepay.query.SignAuditMsgQuery;
import com.brivitra.mobilepay.query.SignLklPolyMerchantQuery;
import com.brivitra.mobilepay.query.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.mobilepay.query.condition.PayConfigurationQueryCondition;
import com.brivitra.mobilepay.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.mobilepay.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.LklPolyMerchantListDTO;
import com.brivitra.mobilepay.query.dto.PayMerchantConfDTO;
import com.brivitra.mobilepay.query.dto.RejectReasonDto;
import com.brivitra.mobilepay.query.dto.SignAuditMsgListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.polypay.lakalapolypay.LklPolyGateway;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Lakala poly (拉卡拉聚合) signing, through the Lakala poly gateway stand-in.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class LklPolyTest {

    @Autowired
    private SignLklPolyMerchantApplication application;
    @Autowired
    private SignLklPolyMerchantQuery query;
    @Autowired
    private SignAuditMsgQuery signAuditMsgQuery;
    @Autowired
    private PayConfigurationQuery payConfigurationQuery;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    /**
     * Submits merchant 921 in three steps and checks which fields survive each step and when the
     * status moves to WAIT_AUDIT.
     */
    @Test
    void submitInformationStepByStep() {
        // Step 1 without lastStep stores the registration fields and leaves status 0. The merchant
        // name and the settle period "T1" are not set on the command, so they come from the
        // merchant and a default.
        SubmitSignLklPolyInformationCommand step1 = command(1, false);
        step1.setLakalaMerchantName("甲注册名");
        step1.setProvinceCode("110000");
        step1.setLegalRepresentativeName("张三");
        application.submitSignInformation(step1);
        LklPolyMerchantInfoDTO info = query.searchInfoByMerchantId(921L);
        assertEquals("甲商户", info.getMerchantName());
        assertEquals(0, info.getSignStatus().intValue());
        assertEquals("T1", info.getSettlePeriod());
        // Step 1 already creates the merchant's LKL_POLY channel row, in NO_SIGNED.
        assertEquals(PayMerchantChannel.Status.NO_SIGNED, channel(921L).getStatus());

        // a later step keeps what earlier steps stored; a step 2 without unionpay fee clears it
        SubmitSignLklPolyInformationCommand step2 = command(2, false);
        step2.setWechatPayFee(new BigDecimal("0.38"));
        step2.setUnionpayWalletFee(new BigDecimal("0.50"));
        application.submitSignInformation(step2);
        info = query.searchInfoByMerchantId(921L);
        assertEquals("甲注册名", info.getLakalaMerchantName());
        assertEquals(0, new BigDecimal("0.50").compareTo(info.getUnionpayWalletFee()));
        // Resubmitting step 2 with the unionpay fee set to null stores null, while the wechat fee
        // from the same step stays at 0.38.
        step2.setUnionpayWalletFee(null);
        application.submitSignInformation(step2);
        info = query.searchInfoByMerchantId(921L);
        assertNull(info.getUnionpayWalletFee());
        assertEquals(0, new BigDecimal("0.38").compareTo(info.getWechatPayFee()));

        // lastStep true moves the record to WAIT_AUDIT. Fields from steps 1 and 3 remain together.
        SubmitSignLklPolyInformationCommand step3 = command(3, true);
        step3.setImgStore("store.jpg");
        application.submitSignInformation(step3);
        info = query.searchInfoByMerchantId(921L);
        assertEquals(SignStatus.WAIT_AUDIT.ordinal(), info.getSignStatus().intValue());
        assertEquals("store.jpg", info.getImgStore());
        assertEquals("110000", info.getProvinceCode());
        // A merchant with no Lakala poly record gives null.
        assertNull(query.searchInfoByMerchantId(9999L));
    }

    /**
     * Sends 921 to Lakala, then refreshes while Lakala is still reviewing and again after a pass.
     * It also checks a record that was never sent and the errors for unknown ids.
     */
    @Test
    void submitToLakalaAndRefresh() {
        // Submission to Lakala assigns the merchant number and sets AUDITING; later lookups by
        // merchant number depend on it.
        LklPolyMerchant merchant = submitted();
        assertNotNull(merchant.getMerchantNum());
        assertEquals(SignStatus.AUDITING, merchant.getSignStatus());
        Long id = merchant.getId().getId();

        // still in Lakala's review: recorded, not signed
        LklRefreshMerchantResponse response = application.refresh(id);
        // Refresh returns Lakala's status string. "1" records one audit message but leaves the
        // record AUDITING.
        assertEquals("1", response.getStatus());
        assertEquals(1, auditMessages(921L).size());
        assertEquals(SignStatus.AUDITING, application.fromId(id).getSignStatus());

        // After the gateway passes the merchant number, refresh returns "2". The record becomes
        // PASSED, the channel SIGNED, and the pay configuration is rewritten. For example,
        // "1/1/13" means pay type 1, entry 1 now on channel 13.
        LklPolyGateway.review(merchant.getMerchantNum(), true, null);
        assertEquals("2", application.refresh(id).getStatus());
        assertEquals(SignStatus.PASSED, application.fromId(id).getSignStatus());
        assertEquals(PayMerchantChannel.Status.SIGNED, channel(921L).getStatus());
        assertEquals(List.of("1/0/1", "1/1/13", "2/0/1"), conf("甲商户"));

        // never sent to Lakala: Lakala knows no such merchant, nothing changes
        assertEquals("F", application.refresh(9031L).getIsSuccess());
        assertEquals(SignStatus.WAIT_AUDIT, application.fromId(9031L).getSignStatus());
        // fromId gives null for an unknown id. submitToLklAudit instead throws when the merchant
        // has no record.
        assertNull(application.fromId(-1L));
        assertThrows(LklPolyMerchantNotExistException.class, () -> application.submitToLklAudit(9999L));
    }

    /**
     * Callbacks are matched by merchant number and return the merchant id. "F" fails the record,
     * and a later "T" for the same number still passes it.
     */
    @Test
    void lakalaCallBack() {
        LklPolyMerchant merchant = submitted();
        LklCallBackCommand callBack = new LklCallBackCommand();
        callBack.setMerchantNum(merchant.getMerchantNum());
        // With "F", the error message is stored as the merchant's only audit message and the
        // channel stays NO_SIGNED.
        callBack.setIsSuccess("F");
        callBack.setErrorMsg("法人证件已过期");
        assertEquals(921L, application.callBack(callBack));
        assertEquals(SignStatus.FAIL, application.fromId(merchant.getId().getId()).getSignStatus());
        assertEquals(List.of("法人证件已过期"), auditMessages(921L).stream().map(SignAuditMsgListDTO::getMessage).collect(Collectors.toList()));
        assertEquals(PayMerchantChannel.Status.NO_SIGNED, channel(921L).getStatus());

        // A FAIL record is not final; a success callback moves it to PASSED and sets the same pay
        // configuration as a refresh does.
        callBack.setIsSuccess("T");
        application.callBack(callBack);
        assertEquals(SignStatus.PASSED, application.fromId(merchant.getId().getId()).getSignStatus());
        assertEquals(PayMerchantChannel.Status.SIGNED, channel(921L).getStatus());
        assertEquals(List.of("1/0/1", "1/1/13", "2/0/1"), conf("甲商户"));

        // An unknown merchant number raises the merchant-level MerchantNoExitException, not
        // LklPolyMerchantNotExistException.
        callBack.setMerchantNum("000");
        assertThrows(MerchantNoExitException.class, () -> application.callBack(callBack));
    }

    /**
     * Fee changes need a record already sent to Lakala. Bank search matches either a bank name or
     * an opening bank number.
     */
    @Test
    void feeChangeAndBankSearch() {
        submitted();
        SubmitSignLklPolyUpdateFeeCommand fee = new SubmitSignLklPolyUpdateFeeCommand();
        fee.setMerchantId(921L);
        fee.setWechatPayFee(new BigDecimal("0.30"));
        fee.setImgAgreement("agreement.jpg");
        // Merchant 921 was sent by submitted(), so the update succeeds. Merchant 922 has a record
        // that was never sent and gets an unsuccessful result rather than an exception. Merchant
        // 9999 has no record and throws.
        assertTrue(application.updateFee(fee).isSuccess());
        // not registered at Lakala yet
        fee.setMerchantId(922L);
        assertFalse(application.updateFee(fee).isSuccess());
        fee.setMerchantId(9999L);
        assertThrows(LklPolyMerchantNotExistException.class, () -> application.updateFee(fee));

        // the gateway's bank directory, by name and by opening bank number; nobody registered these banks
        assertEquals(List.of("102100099996"), application.searchBankInfo("工商银行").stream().map(LklBankInfoDTO::getClearingBank).collect(Collectors.toList()));
        assertEquals("中国银行北京市分行营业部", application.searchBankInfo("104100000045").get(0).getBankName());
        assertTrue(application.searchBankInfo("不存在的银行").isEmpty());
    }

    /**
     * reject takes the creator id, the record id and the reason. Record 9031 belongs to merchant
     * 922, so its reason and time are read by merchant 922. Merchant 921's reason stays null.
     */
    @Test
    void rejectWithReason() {
        application.reject(911L, 9031L, "门头照不清晰");
        assertEquals(SignStatus.REJECT, application.fromId(9031L).getSignStatus());
        RejectReasonDto reason = query.searchRejectReason(922L);
        assertEquals("门头照不清晰", reason.getRejectReason());
        assertNotNull(reason.getRejectTime());
        assertNull(query.searchRejectReason(921L).getRejectReason());
        List<SignAuditMsgListDTO> messages = auditMessages(922L);
        // The rejection is also written as an audit message whose creator is the rejecting user,
        // 911.
        assertEquals(911L, messages.get(0).getCreator());
        assertThrows(LklPolyMerchantNotExistException.class, () -> application.reject(911L, -1L, "无"));
    }

    /**
     * Pages agent 901's signings and narrows them by merchant name, by status list and by
     * sub-agent name.
     */
    @Test
    void pageOfSignings() {
        LaklPolyMerchantQueryCondition condition = new LaklPolyMerchantQueryCondition();
        condition.setAgentId(901L);
        // The total counts every match (2) while items hold only one page (1).
        condition.setPageSize(1);
        PagingResult<LklPolyMerchantListDTO> page = query.searchForPage(condition);
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getItems().size());

        condition.setPageSize(10);
        condition.setMerchantName("乙");
        // The row carries the names of the agent, the sub-agent and the manager for record 9031.
        LklPolyMerchantListDTO row = query.searchForPage(condition).getItems().get(0);
        assertEquals(9031L, row.getId());
        assertEquals("一级代理", row.getAgentName());
        assertEquals("二级代理", row.getSubAgentName());
        assertEquals("业务员乙", row.getManagerName());

        condition.setMerchantName(null);
        // The status filter takes a list of ordinals as bytes; PASSED alone leaves only 9032.
        condition.setSignStatusList(List.of((byte) SignStatus.PASSED.ordinal()));
        assertEquals(List.of(9032L), query.searchForPage(condition).getItems().stream().map(LklPolyMerchantListDTO::getId).collect(Collectors.toList()));
        // "一级" occurs only in the agent name, so filtering on sub-agent name finds nothing.
        condition.setSubAgentName("一级");
        page = query.searchForPage(condition);
        assertEquals(0, page.getTotal());
        assertTrue(page.getItems().isEmpty());
    }

    /** Merchant 921 submits everything in one step and the platform sends it to Lakala. */
    private LklPolyMerchant submitted() {
        // Step 1 with lastStep true stores everything at once and moves the record straight to
        // WAIT_AUDIT, ready for submitToLklAudit.
        SubmitSignLklPolyInformationCommand command = command(1, true);
        command.setLakalaMerchantName("甲注册名");
        command.setOpenningBankName("招商银行");
        command.setOpenningBankNo("3085");
        command.setClearingBankNo("308584000013");
        application.submitSignInformation(command);
        // The send must succeed here; the returned aggregate is loaded by record id so callers get
        // the merchant number and status just set.
        assertTrue(application.submitToLklAudit(921L).isSuccess());
        return application.fromId(query.searchInfoByMerchantId(921L).getId());
    }

    /**
     * Every command targets merchant 921. Only the step number and the last-step flag vary.
     */
    private SubmitSignLklPolyInformationCommand command(int step, boolean lastStep) {
        SubmitSignLklPolyInformationCommand command = new SubmitSignLklPolyInformationCommand();
        command.setMerchantId(921L);
        command.setStep(step);
        command.setLastStep(lastStep);
        return command;
    }

    private PayMerchantChannel channel(Long merchantId) {
        // Loads the merchant's channel row for PayChannelConstant.LKL_POLY.
        return payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(merchantId), PayChannelConstant.LKL_POLY);
    }

    private List<SignAuditMsgListDTO> auditMessages(Long merchantId) {
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(merchantId);
        // Only audit messages for pay channel 13 are read, so messages for other channels do not
        // count toward the sizes asserted above.
        condition.setPayChannelId(13L);
        return signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
    }

    private List<String> conf(String merchantName) {
        PayConfigurationQueryCondition condition = new PayConfigurationQueryCondition();
        condition.setMerchantName(merchantName);
        // Takes the first configuration row whose merchant name matches and renders each entry,
        // for example pay type 1, entry 1, channel 13 as "1/1/13".
        List<PayMerchantConfDTO> confs = payConfigurationQuery.queryPayCofigurationList(condition).getItems().get(0).getAgentPayMerchantConfs();
        return confs.stream().map(c -> c.getPayType() + "/" + c.getPayEntry() + "/" + c.getPayChannelId()).collect(Collectors.toList());
    }
}
