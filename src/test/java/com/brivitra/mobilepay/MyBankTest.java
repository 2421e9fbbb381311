/*
 * Drives the MyBank signing flow end to end inside the Spring context. The application service
 * takes the step commands, the query service reads back details, lists and reject reasons, and the
 * channel repository shows the pay-channel status each step leaves. Every test starts from rows
 * loaded by @Sql and runs in one transaction that Spring rolls back afterwards, so merchant ids
 * 921 to 923 can be reused across tests. The helpers first, second and third build step commands,
 * and submitted runs all four steps in order. The MyBankClient bean hands back the SMS code it
 * received and decides each review, which lets the tests control the bank's replies.
 */
package com.brivitra.mobilepay;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchant;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantEnableException;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantId;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankNotExistException;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankStatusException;
import com.brivitra.domain.mobilepay.signed.mybank.service.model.MyBankMerchantResult;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.application.SignMyBankMerchantApplication;
import com.brivitra.mobilepay.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.mobilepay.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.mobilepay.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.mobilepay.query.SignMyBankMerchantQuery;
import com.brivitra.mobilepay.query.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignMyBankMerchantListDTO;
import com.brivitra.mybank.MyBankClient;
import com.brivitra.partner.platform.common.basic.PagingResult;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MyBank (网商银行) signing: the three steps, platform audit, registration at MyBank (stand-in), lists.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class MyBankTest {

    /**
     * Mobile number on every first-step command. sendCaptcha sends to it, and receivedSmsCode
     * reads the code back from the client for that same number.
     */
    private static final String MOBILE = "13800010001";

    @Autowired
    private SignMyBankMerchantApplication application;
    @Autowired
    private SignMyBankMerchantQuery query;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    /**
     * The tests use receivedSmsCode to fetch the code sent to a mobile. They use review(id,
     * approved, message) to decide the outcome that the next refreshMerchant picks up.
     */
    @Autowired
    private MyBankClient myBank;
    /**
     * Used only in rejectWithMessage, to count message rows straight from the table.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Walks merchant 923 through every step and reads the detail at each stage. With no record,
     * the query still returns form defaults (the fee range and a 0.38 T1 fee) but a null id. After
     * the first step the channel reads NO_SIGNED and signStatus is 0. After the fourth step
     * signStatus is 1 and every field reads back.
     */
    @Test
    void threeStepsSubmitAndFormData() {
        SignMyBankMerchantInfoDTO empty = query.getMerchantDetailByMerchantId(923L);
        assertEquals("0.25%-0.6%", empty.getFeeRange());
        assertEquals("0.38", empty.getSecondStepInfo().getWxT1Fee());
        assertNull(empty.getId());
        // A second step before any first step is refused, because there is no record for it to
        // update.
        assertThrows(SignMyBankNotExistException.class, () -> application.submitSecondStep(second(923L, "0.3")));

        application.submitFirstStep(first(923L, "杭州超市"));
        assertEquals(PayMerchantChannel.Status.NO_SIGNED,
                payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(923L), PayChannelConstant.MY_BANK).getStatus());
        SignMyBankMerchantInfoDTO draft = query.getMerchantDetailByMerchantId(923L);
        assertEquals(0, draft.getSignStatus().intValue());
        // Fees not yet submitted still show the 0.38 default in the draft.
        assertEquals("0.38", draft.getSecondStepInfo().getAliT1Fee());

        application.submitSecondStep(second(923L, "0.3"));
        application.submitThirdStep(third(923L, "shop.jpg"));
        // The fourth step takes the agreement flag. Here 1 becomes agreed 1 and moves signStatus
        // to 1.
        application.submitFourthStep(923L, (byte) 1);

        SignMyBankMerchantInfoDTO info = query.getMerchantDetailByMerchantId(923L);
        assertEquals(1, info.getSignStatus().intValue());
        assertEquals(1, info.getAgreed().intValue());
        SignMyBankMerchantInfoDTO.FirstStepInfo firstStep = info.getFirstStepInfo();
        assertEquals("杭州超市", firstStep.getMerchantName());
        // merchantType and dealType come back as sent. principalCertType is sent as "11" but reads
        // "01". mccText and addressCodeText are resolved from the codes, with the three area names
        // joined by "/".
        assertEquals("01", firstStep.getMerchantType());
        assertEquals("02", firstStep.getDealType());
        assertEquals("01", firstStep.getPrincipalCertType());
        assertEquals(MOBILE, firstStep.getPrincipalMobile());
        assertEquals("超市", firstStep.getMccText());
        assertEquals("浙江省/杭州市/西湖区", firstStep.getAddressCodeText());
        SignMyBankMerchantInfoDTO.SecondStepInfo secondStep = info.getSecondStepInfo();
        assertEquals("T1", secondStep.getSettleMode());
        assertEquals("浙江省/杭州市", secondStep.getBranchAddressText());
        // Fees are parsed and compared as doubles, so the test does not depend on how the stored
        // fee string is formatted.
        assertEquals(0, Double.compare(0.3, Double.parseDouble(secondStep.getWxT1Fee())));
        assertEquals(0, Double.compare(0.5, Double.parseDouble(secondStep.getAliT1Fee())));
        // The top limit equals the upper end of the "0.25%-0.6%" range shown in the empty form.
        assertEquals("0.6", secondStep.getFeeTopLimit());
        assertEquals("shop.jpg", info.getThirdStepInfo().getShopPhoto());
        // Merchant 923 has no wechat channel, unlike 921, which is checked at the end of this
        // test.
        assertNull(info.getWechatChannel());

        // a second first step updates the record
        application.submitFirstStep(first(923L, "杭州便利店"));
        assertEquals("杭州便利店", query.getMerchantDetailByMerchantId(923L).getFirstStepInfo().getMerchantName());

        // Merchant 921's detail carries a wechat channel whose status is FINISH, taken from the
        // seeded rows.
        assertEquals("FINISH", submitted(921L).getWechatChannel().getStatus());
    }

    /**
     * Manager 911 overwrites all three steps of a submitted record in one editToMyBank call. The
     * same call for merchant 922, which has no record in this test, throws
     * SignMyBankNotExistException.
     */
    @Test
    void managerEditsAllSteps() {
        submitted(921L);
        SubmitMyBankFirstStepCommand first = first(921L, "甲商户网商");
        // The changed merchant type shows that the edit replaces first-step fields rather than
        // keeping the earlier ones.
        first.setMerchantType("02");
        application.editToMyBank(911L, 921L, first, second(921L, "0.45"), third(921L, "new.jpg"));
        SignMyBankMerchantInfoDTO info = query.getMerchantDetailByMerchantId(921L);
        assertEquals("甲商户网商", info.getFirstStepInfo().getMerchantName());
        assertEquals("02", info.getFirstStepInfo().getMerchantType());
        assertEquals(0, Double.compare(0.45, Double.parseDouble(info.getSecondStepInfo().getWxT1Fee())));
        assertEquals("new.jpg", info.getThirdStepInfo().getShopPhoto());
        assertThrows(SignMyBankNotExistException.class, () -> application.editToMyBank(911L, 922L, first, second(922L, "1"), third(922L, "")));
    }

    /**
     * Checks the captcha gate and the status cycle. A wrong code fails and leaves signStatus at 1.
     * The right code marks the record SUBMITTED and stores the bank's merchant id. A repeat submit
     * fails. refreshMerchant then reports 0 before review and 1 after approval, when the record
     * becomes APPROVED and the channel SIGNED.
     */
    @Test
    void submitToMyBankAndRefresh() {
        SignMyBankMerchantId id = new SignMyBankMerchantId(submitted(923L).getId());
        application.sendCaptcha(MOBILE);
        String captcha = myBank.receivedSmsCode(MOBILE);
        // Prefixing "x" makes the code wrong while the real code stays available for the next
        // call.
        MyBankMerchantResult wrong = application.submitToMyBank(911L, id, "x" + captcha);
        assertFalse(wrong.isSuccess());
        assertEquals(1, query.getMerchantDetailByMerchantId(923L).getSignStatus().intValue());

        MyBankMerchantResult result = application.submitToMyBank(911L, id, captcha);
        assertTrue(result.isSuccess());
        SignMyBankMerchant merchant = application.getMerchantById(id);
        assertEquals(SignMyBankMerchant.SignStatus.SUBMITTED, merchant.getSignStatus());
        assertEquals(result.getMyBankMerchantId(), merchant.getMyBankMerchantId());
        // A second submit of the same record with the same code is refused.
        assertFalse(application.submitToMyBank(911L, id, captcha).isSuccess());
        // Before the bank has reviewed the merchant, refresh reports status 0.
        assertEquals(0, application.refreshMerchant(id).getStatus().intValue());

        // Approving at the client (true, no message) makes the next refresh report 1, set APPROVED
        // and switch the MY_BANK channel to SIGNED.
        myBank.review(result.getMyBankMerchantId(), true, null);
        assertEquals(1, application.refreshMerchant(id).getStatus().intValue());
        assertEquals(SignMyBankMerchant.SignStatus.APPROVED, application.getMerchantById(id).getSignStatus());
        assertEquals(PayMerchantChannel.Status.SIGNED,
                payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(923L), PayChannelConstant.MY_BANK).getStatus());

        // by merchant id; the bank fails it
        SignMyBankMerchantId other = new SignMyBankMerchantId(submitted(921L).getId());
        application.sendCaptcha(MOBILE);
        // submitToMyBankByMerchantId finds the record by merchant 921 instead of by record id. The
        // same mobile receives a fresh code first.
        String otherId = application.submitToMyBankByMerchantId(911L, 921L, myBank.receivedSmsCode(MOBILE)).getMyBankMerchantId();
        myBank.review(otherId, false, "证照不清晰");
        // The rejection text comes back as the refresh message, and the record becomes FAILED.
        assertEquals("证照不清晰", application.refreshMerchant(other).getMessage());
        assertEquals(SignMyBankMerchant.SignStatus.FAILED, application.getMerchantById(other).getSignStatus());

        // signYlb on an existing record completes without exception. Record id -1 throws
        // SignMyBankNotExistException here and in getMerchantById.
        application.signYlb(id);
        assertThrows(SignMyBankNotExistException.class, () -> application.signYlb(new SignMyBankMerchantId(-1L)));
        assertThrows(SignMyBankNotExistException.class, () -> application.getMerchantById(new SignMyBankMerchantId(-1L)));
    }

    /**
     * Freeze (0) and unfreeze (1) act only on approved records. On a record only submitted for
     * platform audit, the call throws SignMyBankStatusException. After bank approval and a
     * refresh, the call sets merStatus. A flag of 2 throws SignMyBankMerchantEnableException.
     */
    @Test
    void freezeAndUnfreezeApprovedOnly() {
        SignMyBankMerchantId id = new SignMyBankMerchantId(submitted(923L).getId());
        assertThrows(SignMyBankStatusException.class, () -> application.enableAndDisableSignedMerchant((byte) 0, id, "冻结"));
        application.sendCaptcha(MOBILE);
        myBank.review(application.submitToMyBank(911L, id, myBank.receivedSmsCode(MOBILE)).getMyBankMerchantId(), true, null);
        // The refresh pulls the approval into the local record before the freeze is tried.
        application.refreshMerchant(id);

        application.enableAndDisableSignedMerchant((byte) 0, id, "冻结");
        assertEquals(0, application.getMerchantById(id).getMerStatus().intValue());
        application.enableAndDisableSignedMerchant((byte) 1, id, "解冻");
        assertEquals(1, application.getMerchantById(id).getMerStatus().intValue());
        assertThrows(SignMyBankMerchantEnableException.class, () -> application.enableAndDisableSignedMerchant((byte) 2, id, ""));
    }

    /**
     * Reject reasons pile up per merchant. getRejectReason returns the latest, and
     * listRejectReason lists newest first. After the rejections signStatus is 2, and the message
     * table holds two rows for receiver 912 that name the merchant and the failed audit.
     */
    @Test
    void rejectWithMessage() {
        submitted(923L);
        assertNull(query.getRejectReason(923L).getMessage());
        // A null operator id is accepted, and the reason is still recorded.
        application.rejectMessage(null, 923L, "营业执照不清晰");
        application.rejectMessage(911L, 923L, "结算卡号有误");
        assertEquals("结算卡号有误", query.getRejectReason(923L).getMessage());
        assertEquals(List.of("结算卡号有误", "营业执照不清晰"),
                query.listRejectReason(923L).stream().map(m -> m.getMessage()).collect(Collectors.toList()));
        assertEquals(2, query.getMerchantDetailByMerchantId(923L).getSignStatus().intValue());
        assertEquals(2, jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM message WHERE receiver_id = 912 AND content LIKE '%丙商户%审核失败%'", Integer.class));
    }

    /**
     * Filters the platform list. signStatus {1} with page size 1 counts both submitted merchants
     * but returns one row: 923, with its agent, sub-agent, manager names and status text. A
     * sub-agent name fragment narrows the list to 923. An unknown merchant name gives total 0 and
     * no items.
     */
    @Test
    void pageList() {
        submitted(921L);
        submitted(923L);
        // 922 stops at the first step, so its signStatus of 0 keeps it out of the {1} filter.
        application.submitFirstStep(first(922L, "乙"));
        SignMyBankMerchantQueryCondition condition = new SignMyBankMerchantQueryCondition();
        condition.setSignStatus(new Byte[]{1});
        condition.setPageSize(1);
        PagingResult<SignMyBankMerchantListDTO> page = query.listMyBankMerchant(condition);
        assertEquals(2, page.getTotal());
        // The single row on page one is merchant 923, so 923 is ordered ahead of 921.
        SignMyBankMerchantListDTO row = page.getItems().get(0);
        assertEquals("丙商户", row.getMerchantName());
        assertEquals("一级代理", row.getAgentName());
        assertEquals("二级代理", row.getSubAgentName());
        assertEquals("业务员乙", row.getManagerName());
        assertEquals("T1", row.getSettleMode());
        assertEquals("待审核", row.getSignStatusText());

        condition.setPageSize(10);
        // subAgentName matches a fragment: "二级" finds the sub-agent named 二级代理.
        condition.setSubAgentName("二级");
        assertEquals(List.of(923L), query.listMyBankMerchant(condition).getItems().stream()
                .map(SignMyBankMerchantListDTO::getMerchantId).collect(Collectors.toList()));
        // With the status filter cleared, only the name and sub-agent filters remain, so the empty
        // result comes from the name.
        condition.setSignStatus(null);
        condition.setMerchantName("不存在");
        assertEquals(0, query.listMyBankMerchant(condition).getTotal());
        assertTrue(query.listMyBankMerchant(condition).getItems().isEmpty());
    }

    /**
     * A merchant's record through the three steps, submitted for platform audit.
     */
    private SignMyBankMerchantInfoDTO submitted(Long merchantId) {
        // Every merchant gets the same name and fees here, so records built this way differ only
        // by merchant id.
        application.submitFirstStep(first(merchantId, "网商商户"));
        application.submitSecondStep(second(merchantId, "0.3"));
        application.submitThirdStep(third(merchantId, "shop.jpg"));
        application.submitFourthStep(merchantId, (byte) 1);
        return query.getMerchantDetailByMerchantId(merchantId);
    }

    /**
     * Every first-step command uses the same fixed codes and MOBILE, and only the merchant and
     * name vary. Tests change fields such as merchantType on the returned object afterwards.
     */
    private SubmitMyBankFirstStepCommand first(Long merchantId, String name) {
        SubmitMyBankFirstStepCommand command = new SubmitMyBankFirstStepCommand();
        command.setMerchantId(merchantId);
        command.setMerchantName(name);
        command.setMerchantType("01");
        command.setDealType("02");
        command.setMcc("5411");
        command.setProvince("330000");
        command.setCity("330100");
        command.setDistrict("330106");
        command.setPrincipalCertType("11");
        command.setPrincipalMobile(MOBILE);
        return command;
    }

    /**
     * The Ali fee is fixed at 0.5 while the WeChat fee is the argument, so an edit of the WeChat
     * fee can be told apart.
     */
    private SubmitMyBankSecondStepCommand second(Long merchantId, String wxFee) {
        SubmitMyBankSecondStepCommand command = new SubmitMyBankSecondStepCommand();
        command.setMerchantId(merchantId);
        command.setSettleMode("T1");
        command.setAliT1Fee("0.5");
        command.setWxT1Fee(wxFee);
        command.setBranchProvince("330000");
        command.setBranchCity("330100");
        command.setBankCardNo("6222000011112222");
        return command;
    }

    /**
     * The agreement flag is always 1 here.
     */
    private SubmitMyBankThirdStepCommand third(Long merchantId, String shopPhoto) {
        SubmitMyBankThirdStepCommand command = new SubmitMyBankThirdStepCommand();
        command.setMerchantId(merchantId);
        command.setShopPhoto(shopPhoto);
        command.setAgreed((byte) 1);
        return command;
    }
}
