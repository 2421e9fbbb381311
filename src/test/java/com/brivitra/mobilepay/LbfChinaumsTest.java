/*
 * Exercises LBF installment signing and Chinaums signing and device handling against the full
 * Spring Boot application, loaded with test-data.sql. Each test runs in a transaction that Spring
 * rolls back afterwards, so every test starts from the same rows. The LBF tests drive
 * SignLBFMerchantApplication through edit, service submission, platform submission, callback,
 * reject and delete, and read results back through SignLBFMerchantQuery. The LbfPlatformClient
 * bean plays the remote side: it turns a review decision into a callback command and returns the
 * JSON an application was given. The Chinaums tests walk recordInfo steps, reject, resubmit,
 * accept and number change, then list merchants and devices. channelStatus reads
 * pay_merchant_channel with plain SQL so each flow's effect on the channel row can be checked
 * directly.
 */
package com.brivitra.mobilepay;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.domain.mobilepay.signed.lbf.model.LBFMerchantSignStatusNotSupportException;
import com.brivitra.domain.mobilepay.signed.lbf.service.LBFMerchantNotExistException;
import com.brivitra.lbf.platform.LbfPlatformClient;
import com.brivitra.mobilepay.application.SignChinaumsApplication;
import com.brivitra.mobilepay.application.SignLBFMerchantApplication;
import com.brivitra.mobilepay.application.command.CallBackLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.DeleteLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.RejectLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.SignChinaumsMerchantRecordInfoCommand;
import com.brivitra.mobilepay.application.command.SubmitLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.SubmitToServiceLBFMerchantCommand;
import com.brivitra.mobilepay.application.command.UpdateChinaumsNumberCommand;
import com.brivitra.mobilepay.application.command.UpdateLBFMerchantInfoCommand;
import com.brivitra.mobilepay.query.ChinaumsDeviceQuery;
import com.brivitra.mobilepay.query.SignChinaumsMerchantQuery;
import com.brivitra.mobilepay.query.SignLBFMerchantQuery;
import com.brivitra.mobilepay.query.condition.ChinaumsDeviceCondition;
import com.brivitra.mobilepay.query.condition.LBFMerchantQueryCondition;
import com.brivitra.mobilepay.query.condition.SignChinaumsMerchantCondition;
import com.brivitra.mobilepay.query.dto.ChinaumsDeviceListDTO;
import com.brivitra.mobilepay.query.dto.LBFMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.LBFMerchantListDTO;
import com.brivitra.mobilepay.query.dto.SignChinaumsMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignChinaumsMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * LBF signing through the aggregator platform stand-in, and Chinaums signing and devices.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class LbfChinaumsTest {

    @Autowired
    private SignLBFMerchantApplication lbfApplication;
    @Autowired
    private SignLBFMerchantQuery lbfQuery;
    /**
     * Serves two roles: review builds the callback command for a request id, and application
     * returns the JSON submitted under that id.
     */
    @Autowired
    private LbfPlatformClient lbfPlatform;
    @Autowired
    private SignChinaumsApplication chinaumsApplication;
    @Autowired
    private SignChinaumsMerchantQuery chinaumsQuery;
    @Autowired
    private ChinaumsDeviceQuery deviceQuery;
    /**
     * Raw SQL access, used to check pay_merchant_channel and pay_merchant_conf rows directly.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Record 7101 is edited, sent to service review, then submitted to the platform, and a passing
     * platform review is fed back as a callback. The sign status goes to 1 after submission and to
     * 3 after the callback. The merchant 921 row for pay channel 4 goes from 0 to 1.
     */
    @Test
    void lbfEditReviewSubmitAndPlatformPass() {
        UpdateLBFMerchantInfoCommand info = new UpdateLBFMerchantInfoCommand();
        info.setId(7101L);
        info.setLbfMerchantName("甲分期店");
        info.setMobilePhone("13900007101");
        info.setBusinessSiteArea(new BigDecimal("88.50"));
        info.setAccountNumber("6222027101");
        info.setImgOthers("others.png");
        lbfApplication.updateInfo(info);

        SubmitLBFMerchantCommand submit = new SubmitLBFMerchantCommand();
        submit.setId(7101L);
        // Submitting to the platform straight after an edit throws. submitToService must run
        // first; only then does the same submit command succeed.
        assertThrows(LBFMerchantSignStatusNotSupportException.class, () -> lbfApplication.submitToLbf(submit));
        SubmitToServiceLBFMerchantCommand toService = new SubmitToServiceLBFMerchantCommand();
        toService.setId(7101L);
        lbfApplication.submitToService(toService);
        lbfApplication.submitToLbf(submit);

        // the edited phone and account number are plain text now
        LBFMerchantInfoDTO dto = lbfQuery.searchInfoById(7101L);
        assertEquals(List.of("甲分期店", "13900007101", "6222027101", "others.png"),
                List.of(dto.getLbfMerchantName(), dto.getMobilePhone(), dto.getAccountNumber(), dto.getImgOthers()));
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 88.50 read back as 88.500 would fail equals but still gives 0 here.
        assertEquals(0, new BigDecimal("88.50").compareTo(dto.getBusinessSiteArea()));
        assertEquals(1, dto.getSignStatus());
        assertNotNull(dto.getApplicationTime());
        // Submission alone leaves the channel row at 0; only the passed callback below sets it to
        // 1.
        assertEquals(0, channelStatus(921, 4));

        // The request id is read from the record after submitToLbf, so submission must come before
        // the platform can review it. The null third argument is left empty for a pass.
        CallBackLBFMerchantCommand passed = lbfPlatform.review(dto.getRequestId(), true, null);
        lbfApplication.callBack(passed);
        dto = lbfQuery.searchInfoById(7101L);
        assertEquals(3, dto.getSignStatus());
        // The installment number carried by the callback is copied onto the record, and the
        // merchant number time is stamped.
        assertEquals(passed.getInstallmentNumber(), dto.getInstallmentNumber());
        assertNotNull(dto.getMerchantNumberTime());
        assertEquals(1, channelStatus(921, 4));
    }

    /**
     * Record 7102 starts in a status that blocks delete. A failed callback moves it to status 2
     * and stores the platform's error text as the reject reason. The channel 4 row stays at 0 and
     * no pay_merchant_conf rows appear for merchant 923. After that, delete succeeds and removes
     * both the record and the channel row.
     */
    @Test
    void lbfFailedCallbackAndDelete() {
        DeleteLBFMerchantCommand delete = new DeleteLBFMerchantCommand();
        delete.setId(7102L);
        // The first delete attempt is refused because of the record's current sign status; the
        // same command works at the end of the test.
        assertThrows(LBFMerchantSignStatusNotSupportException.class, () -> lbfApplication.delete(delete));

        // Callbacks are matched to records by request id; state "fail" is the failure path checked
        // here.
        CallBackLBFMerchantCommand failed = new CallBackLBFMerchantCommand();
        failed.setRequestId("R7102");
        failed.setState("fail");
        failed.setErrorMsg("结算账户有误");
        lbfApplication.callBack(failed);
        LBFMerchantInfoDTO dto = lbfQuery.searchInfoById(7102L);
        assertEquals(2, dto.getSignStatus());
        assertEquals("结算账户有误", dto.getRejectReason());
        assertEquals(0, channelStatus(923, 4));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pay_merchant_conf WHERE merchant_id = 923", Integer.class));

        // The same command with a request id that matches no record raises
        // LBFMerchantNotExistException instead of being ignored.
        failed.setRequestId("R0");
        assertThrows(LBFMerchantNotExistException.class, () -> lbfApplication.callBack(failed));

        lbfApplication.delete(delete);
        // Both nulls matter. searchInfoById gives null for an absent record, and channelStatus
        // gives null only when no row exists, so the delete removed the channel row rather than
        // resetting its status.
        assertNull(lbfQuery.searchInfoById(7102L));
        assertNull(channelStatus(923, 4));
    }

    /**
     * Covers rejection by id, paging filters, and the plaintext phone and account number that the
     * detail query and the platform submission both see.
     */
    @Test
    void lbfRejectPageAndDecryptedDetail() {
        RejectLBFMerchantCommand reject = new RejectLBFMerchantCommand();
        reject.setId(7101L);
        reject.setRejectReason("照片不清晰");
        lbfApplication.reject(reject);
        assertEquals("照片不清晰", lbfQuery.searchInfoById(7101L).getRejectReason());
        // No record has id -1, so reject raises LBFMerchantNotExistException.
        reject.setId(-1L);
        assertThrows(LBFMerchantNotExistException.class, () -> lbfApplication.reject(reject));

        LBFMerchantQueryCondition condition = new LBFMerchantQueryCondition();
        condition.setAgentId(902L);
        PagingResult<LBFMerchantListDTO> page = lbfQuery.searchForPage(condition);
        assertEquals(1, page.getTotal());
        assertEquals("丙商户", page.getItems().get(0).getMerchantName());
        assertEquals("LFQ7102", page.getItems().get(0).getInstallmentNumber());
        // With the agent filter cleared and sign status 2 set, only 7101, rejected just above, is
        // listed.
        condition.setAgentId(null);
        condition.setSignStatus((byte) 2);
        assertEquals(List.of(7101L), lbfQuery.searchForPage(condition).getItems().stream().map(LBFMerchantListDTO::getId).collect(Collectors.toList()));
        // Filters combine. A merchant name that matches nothing empties the page even though the
        // status filter alone matched 7101.
        condition.setMerchantName("不存在");
        assertTrue(lbfQuery.searchForPage(condition).getItems().isEmpty());

        LBFMerchantInfoDTO dto = lbfQuery.searchInfoById(7102L);
        // The detail query returns the phone and account number of 7102 as plain digits.
        assertEquals("13800007002", dto.getMobilePhone());
        assertEquals("6222020000007002", dto.getAccountNumber());
        // An unknown id yields null, not an exception.
        assertNull(lbfQuery.searchInfoById(-1L));

        // 7101 stores its phone and account number encrypted: the platform gets them plain, the record keeps them
        SubmitToServiceLBFMerchantCommand toService = new SubmitToServiceLBFMerchantCommand();
        toService.setId(7101L);
        lbfApplication.submitToService(toService);
        SubmitLBFMerchantCommand submit = new SubmitLBFMerchantCommand();
        submit.setId(7101L);
        lbfApplication.submitToLbf(submit);
        dto = lbfQuery.searchInfoById(7101L);
        // application(requestId) returns the JSON the platform received, with the phone under
        // basicInfo.mobilePhone and the account under accountInfo.accountNumber.
        JSONObject sent = lbfPlatform.application(dto.getRequestId());
        assertEquals(List.of("13800007002", "6222020000007002", "13800007002", "6222020000007002"), List.of(dto.getMobilePhone(),
                dto.getAccountNumber(), sent.getJSONObject("basicInfo").get("mobilePhone"), sent.getJSONObject("accountInfo").get("accountNumber")));
    }

    /**
     * recordInfo stores Chinaums signing data in numbered steps for merchant 922. Steps 1 to 3 are
     * accepted and step 4 is refused. After step 3 the status is 1. It is then rejected (status
     * 2), resubmitted (1) and accepted (3). Acceptance stores the Chinaums number and sets the
     * channel 5 row to 1.
     */
    @Test
    void chinaumsRecordSubmitRejectAccept() {
        // Before any step, merchant 922 has no Chinaums record and SearchDetail returns null.
        assertNull(chinaumsQuery.SearchDetail(922L));
        SignChinaumsMerchantRecordInfoCommand step = new SignChinaumsMerchantRecordInfoCommand();
        step.setMerchantId(922L);
        step.setImgBankCardAgreement("bank.png");
        step.setImgTerminalSalesAgreement("terminal.png");
        step.setStep(1);
        chinaumsApplication.recordInfo(step);
        SignChinaumsMerchantInfoDTO dto = chinaumsQuery.SearchDetail(922L);
        assertEquals("bank.png", dto.getImgBankCardAgreement());
        // Step 1 stored only the bank card image even though the command also carried the terminal
        // image, so each step writes only its own fields.
        assertNull(dto.getImgTerminalSalesAgreement());
        step.setStep(2);
        // The bank image is cleared on the reused command. The step 2 and step 3 calls still leave
        // "bank.png" in place, because those steps do not write that field.
        step.setImgBankCardAgreement(null);
        chinaumsApplication.recordInfo(step);
        step.setStep(4);
        // An unknown step number throws IllegalStateException. The step 3 call that follows still
        // completes the record.
        assertThrows(IllegalStateException.class, () -> chinaumsApplication.recordInfo(step));
        step.setStep(3);
        chinaumsApplication.recordInfo(step);
        dto = chinaumsQuery.SearchDetail(922L);
        assertEquals(List.of("bank.png", "terminal.png"), List.of(dto.getImgBankCardAgreement(), dto.getImgTerminalSalesAgreement()));
        assertEquals(1, dto.getSignStatus().intValue());

        // reject takes the record id, the reason and the creator id. The reason becomes the first
        // loseMsg entry with creator 911, while the channel 5 row stays 0.
        chinaumsApplication.reject(dto.getId(), "协议未盖章", 911L);
        dto = chinaumsQuery.SearchDetail(922L);
        assertEquals(2, dto.getSignStatus().intValue());
        assertEquals("协议未盖章", dto.getLoseMsg().get(0).getMessage());
        assertEquals(911L, dto.getLoseMsg().get(0).getCreator());
        assertEquals(0, channelStatus(922, 5));

        // submit is keyed by merchant id, not record id, and moves the rejected record back to
        // status 1.
        chinaumsApplication.submit(922L);
        assertEquals(1, chinaumsQuery.SearchDetail(922L).getSignStatus().intValue());
        // accept takes the record id and the Chinaums number.
        chinaumsApplication.accept(dto.getId(), "898110000000922");
        dto = chinaumsQuery.SearchDetail(922L);
        assertEquals(3, dto.getSignStatus().intValue());
        assertEquals("898110000000922", dto.getChinaumsNumber());
        assertEquals(1, channelStatus(922, 5));
        // DISTINCT over merchant 922's pay_entry 3 rows gives only [5], so every such row points
        // at channel 5 after acceptance.
        assertEquals(List.of(5), jdbc.queryForList("SELECT DISTINCT pay_channel_id FROM pay_merchant_conf WHERE merchant_id = 922 AND pay_entry = 3", Integer.class));

        // The Chinaums number can still be changed after acceptance; the command is keyed by
        // record id.
        UpdateChinaumsNumberCommand number = new UpdateChinaumsNumberCommand();
        number.setId(dto.getId());
        number.setChinaumsNumber("898110000000923");
        chinaumsApplication.updateChinaumsNumber(number);
        assertEquals("898110000000923", chinaumsQuery.SearchDetail(922L).getChinaumsNumber());
    }

    /**
     * Lists Chinaums signings by agent and name, then adds, renames and deletes devices and lists
     * what is left for a merchant.
     */
    @Test
    void chinaumsListAndDevices() {
        SignChinaumsMerchantCondition condition = new SignChinaumsMerchantCondition();
        condition.setAgentId(902L);
        PagingResult<SignChinaumsMerchantListDTO> page = chinaumsQuery.searchAllForPage(condition);
        assertEquals(1, page.getTotal());
        assertEquals("898110000007002", page.getItems().get(0).getChinaumsNumber());
        condition.setMerchantName("不存在");
        // Adding a name filter that matches nothing to the agent filter drops the total to 0.
        assertEquals(0, chinaumsQuery.searchAllForPage(condition).getTotal());

        // Adding "D-NEW", renaming device 7302 and deleting device 7301 leaves two devices for
        // merchant 922. They are listed as "D-NEW" then "D7302-B", each carrying its merchant's
        // name.
        chinaumsApplication.addChinaumsDevice(922L, "D-NEW");
        chinaumsApplication.updateDevice(7302L, "D7302-B");
        chinaumsApplication.delete(7301L);
        ChinaumsDeviceCondition devices = new ChinaumsDeviceCondition();
        devices.setMerchantId(922L);
        PagingResult<ChinaumsDeviceListDTO> list = deviceQuery.seachAll(devices);
        assertEquals(2, list.getTotal());
        assertEquals(List.of("D-NEW", "D7302-B"), list.getItems().stream().map(ChinaumsDeviceListDTO::getDeviceCode).collect(Collectors.toList()));
        assertEquals("乙商户", list.getItems().get(0).getMerchantName());
        // Merchant 923 has no devices, so the total is 0.
        devices.setMerchantId(923L);
        assertEquals(0, deviceQuery.seachAll(devices).getTotal());
    }

    /**
     * Returns the status of the first row for the merchant and pay channel, or null when there is
     * none. Callers rely on the difference between null (no row) and 0 (row present, status 0).
     */
    private Integer channelStatus(long merchantId, int payChannelId) {
        List<Integer> status = jdbc.queryForList("SELECT status FROM pay_merchant_channel WHERE merchant_id = ? AND pay_channel_id = ?",
                Integer.class, merchantId, payChannelId);
        return status.isEmpty() ? null : status.get(0);
    }
}
