/*
 * Exercises the Bestpay signing application and its query beans in one Spring Boot context, with
 * each test run in a transaction over rows loaded from test-data.sql, so the default rollback
 * keeps one test's writes out of the next. Commands go through SignBestMerchantApplication and are
 * read back through the query beans, or through JdbcTemplate for the channel status and pay
 * configuration tables. A test calls bestpay.review to set the verdict that a later
 * refreshPersonal reports, then plays Bestpay's callback itself. The helpers at the end turn
 * results into lists so that several fields can be compared in one assertEquals.
 */
package com.brivitra.mobilepay;

import com.brivitra.bestpay.BestpayClient;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.mobilepay.application.SignBestMerchantApplication;
import com.brivitra.mobilepay.application.command.SignBestAcceptPersonalCommand;
import com.brivitra.mobilepay.application.command.SignBestCallbackCommand;
import com.brivitra.mobilepay.application.command.SignBestpayMchBackfillCommand;
import com.brivitra.mobilepay.application.command.SignBestpayMchBackfillMerchantCommand;
import com.brivitra.mobilepay.application.command.SubmitSignBestMerchantInfoCommand;
import com.brivitra.mobilepay.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import com.brivitra.mobilepay.exception.bestpay.BestPayErrorSignedStatusException;
import com.brivitra.mobilepay.exception.bestpay.BestPayNoManagerException;
import com.brivitra.mobilepay.exception.bestpay.BestPayNoParentMerchantException;
import com.brivitra.mobilepay.query.BestpayDirectQuery;
import com.brivitra.mobilepay.query.BestpayOfficeQuery;
import com.brivitra.mobilepay.query.SignBestMerchantAuditQuery;
import com.brivitra.mobilepay.query.SignBestMerchantConfigQuery;
import com.brivitra.mobilepay.query.SignBestMerchantQuery;
import com.brivitra.mobilepay.query.SignBestMerchantStoreQuery;
import com.brivitra.mobilepay.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantCondition;
import com.brivitra.mobilepay.query.condition.SignBestMerchantDetailCondition;
import com.brivitra.mobilepay.query.dto.BestpayDirectDTO;
import com.brivitra.mobilepay.query.dto.BestpayOfficeDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantAuditDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantListDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.mobilepay.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.mobilepay.query.dto.SignBestParentMerchantListDTO;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestMerchant;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Bestpay signing (stock, personal, service-provider and merchant mode) and its queries.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class BestpayTest {

    @Autowired
    private SignBestMerchantApplication app;
    @Autowired
    private SignBestMerchantQuery query;
    @Autowired
    private SignBestMerchantStoreQuery storeQuery;
    @Autowired
    private SignBestMerchantAuditQuery auditQuery;
    @Autowired
    private SignBestMerchantConfigQuery configQuery;
    @Autowired
    private BestpayDirectQuery directQuery;
    @Autowired
    private BestpayOfficeQuery officeQuery;
    /**
     * Besides being injected into the application, this client lets a test set a review verdict:
     * review then refreshPersonal returns AUDITING before a verdict and PASS after a passing one.
     */
    @Autowired
    private BestpayClient bestpay;
    /**
     * Used by channel and payConf to read pay_merchant_channel and pay_merchant_conf directly.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void stockEntryStepByStepAndSubmit() {
        // One command object is reused through the whole test, so fields set for an earlier step
        // are still present on later calls unless overwritten.
        SubmitSignBestMerchantInfoCommand command = new SubmitSignBestMerchantInfoCommand();
        command.setMerchantId(6023L);
        command.setValidateFlag(11);
        command.setMerchantName("翼新商户");
        command.setMerchantAddress("110000,110100,110101");
        // After validate flag 11 the merchant's detail status is 0 and its row for pay channel 3
        // is also 0.
        app.submitSignedInformation(command);
        assertEquals(List.of(0, 0), List.of(detail(6023).getStatus(), channel(6023)));

        // submitFinal lifts the status from 0 to 1; further section saves below leave the merchant
        // readable with its first name intact.
        app.submitFinal(6023L);
        assertEquals(1, detail(6023).getStatus());

        // later steps only add their section; the account type keeps its code through them
        command.setValidateFlag(3);
        // This name goes with flag 3 and is not stored: the assertion below still reads the name
        // saved under flag 11.
        command.setMerchantName("第三步不带基本信息");
        command.setBank("102");
        command.setAccountType(2);
        app.submitSignedInformation(command);
        command.setValidateFlag(12);
        command.setDoorPhoto("door.jpg");
        app.submitSignedInformation(command);
        SignBestMerchantInfoDTO info = detail(6023);
        // The three region codes read back as one slash-joined name, bank code 102 as a bank name,
        // and application type 0 marks this stock entry, against 1 for the personal entry in the
        // next test.
        assertEquals(List.of("翼新商户", "北京市/北京市/东城区", "工商银行", 2, "door.jpg", (byte) 0), List.of(info.getMerchantName(),
                info.getMerchantAddressFullName(), info.getBankFullName(), info.getAccountType(), info.getDoorPhoto(), info.getApplicationType()));

        // the older entry, one section per call
        command.setMerchantId(6025L);
        command.setMerchantName("翼老商户");
        command.setBank("105");
        app.submitFirst(command);
        // Neither submitSecond nor submitThird writes this name; 6025 keeps the one sent with
        // submitFirst.
        command.setMerchantName("不写入");
        app.submitSecond(command);
        app.submitThird(command);
        info = detail(6025);
        // Status is 1 here without any submitFinal call, the same value submitFinal gave 6023; the
        // door photo left on the reused command and bank 105 are stored as well.
        assertEquals(List.of("翼老商户", "door.jpg", "建设银行", 1), List.of(info.getMerchantName(), info.getDoorPhoto(), info.getBankFullName(), info.getStatus()));
    }

    @Test
    void personalEntryAtBestpay() {
        // Personal entry is keyed by step instead of validate flag; step 11 is sent with false and
        // step 12 with true, and together they leave status 1 and application type 1.
        SubmitSignBestMerchantPersonalInfoCommand personal = new SubmitSignBestMerchantPersonalInfoCommand();
        personal.setMerchantId(6024L);
        personal.setStep(11);
        personal.setLoginNo("13900006024");
        personal.setMerchantName("翼个人");
        personal.setCityCode("110100");
        personal.setMccCode("100,101");
        app.submitSignedPersonalInformation(personal, false);
        personal.setStep(12);
        personal.setDoorPhoto("door.jpg");
        // City 110100 reads back as a single city name, and the MCC list 100,101 as a slash-joined
        // category path.
        app.submitSignedPersonalInformation(personal, true);
        SignBestMerchantInfoDTO info = detail(6024);
        assertEquals(List.of(1, "13900006024", "北京市", "零售/便利店", "door.jpg", (byte) 1), List.of(info.getStatus(),
                info.getLoginNo(), info.getCityName(), info.getMccFullName(), info.getDoorPhoto(), info.getApplicationType()));

        // stock and personal entry exclude each other
        assertThrows(BaseException.class, () -> app.submitFinal(6024L));
        SubmitSignBestMerchantInfoCommand stock = new SubmitSignBestMerchantInfoCommand();
        stock.setMerchantId(6024L);
        stock.setValidateFlag(1);
        assertThrows(BaseException.class, () -> app.submitSignedInformation(stock));
        // The same personal command is pointed at merchant 6022 and refused, then pointed back at
        // 6024 because the edits further down reuse it.
        personal.setMerchantId(6022L);
        assertThrows(BaseException.class, () -> app.submitSignedPersonalInformation(personal, true));
        personal.setMerchantId(6024L);

        // A login number no merchant holds passes the check; once 6024 is accepted, its own number
        // fails it.
        assertTrue(app.checkLoginNo("13900000000").isSuccess());
        SignBestAcceptPersonalCommand accept = new SignBestAcceptPersonalCommand();
        accept.setMerchantId(6024L);
        accept.setParentMerchant(6031L);
        // The message returned by acceptedPersonal is the sub-merchant code that querySubMerchant
        // then reads for 6024, after linking it to parent 6031.
        assertEquals(app.acceptedPersonal(accept).getMessage(), app.querySubMerchant(6024L));
        assertFalse(app.checkLoginNo("13900006024").isSuccess());
        // signProd fails while the merchant is still under review; the same call succeeds once
        // refreshPersonal has read a pass.
        assertFalse(app.signProd(6024L).isSuccess());

        // rejected, as Bestpay calls back
        bestpay.review("6024", false, "门头照不清晰");
        // The callback is keyed by merchant code as text, carrying the REJECT status and the
        // remark shown to the merchant.
        SignBestCallbackCommand callback = new SignBestCallbackCommand();
        callback.setMerchantCode("6024");
        callback.setStatus(BestpayClient.REJECT);
        callback.setSystemOutRemark("门头照不清晰");
        app.callback(callback);
        // Delivering the same rejection twice still leaves one audit message, so a repeated
        // callback adds no second entry.
        app.callback(callback);
        info = detail(6024);
        // Status 2 records the rejection; the remark becomes the audit list's only message.
        assertEquals(2, info.getStatus());
        assertEquals(List.of("门头照不清晰"), names(auditQuery.selectBestAuditList(info.getId()), SignBestMerchantAuditDTO::getMessage));

        // edited: Bestpay reviews again; passed, read by refresh
        personal.setContactName("张三");
        // After this edit refreshPersonal reports AUDITING until review passes.
        app.updateSignedPersonalInformation(personal);
        assertEquals(BestpayClient.AUDITING, app.refreshPersonal(6024L).getMessage());
        bestpay.review("6024", true, null);
        assertEquals(BestpayClient.PASS, app.refreshPersonal(6024L).getMessage());
        // On a pass the status becomes 3, the channel row 1, and pay_merchant_conf holds pay
        // channel 3 alone.
        assertEquals(List.of(3, 1, List.of(3)), List.of(detail(6024).getStatus(), channel(6024), payConf(6024)));
        assertTrue(app.signProd(6024L).isSuccess());

        // an edit of a signed merchant resets its channel
        app.updateSignedPersonalInformation(personal);
        // Status and channel return to 1 and 0, the values seen right after the step 12 submit.
        assertEquals(List.of(1, 0), List.of(detail(6024).getStatus(), channel(6024)));
    }

    @Test
    void acceptAndBackfill() {
        // Backfill takes application id 6042, while detail, channel and querySubMerchant below are
        // read for merchant 6022, the merchant that application belongs to.
        SignBestpayMchBackfillCommand backfill = new SignBestpayMchBackfillCommand();
        backfill.setId(6042L);
        backfill.setSubMerchant("SUB1");
        // Both backfill calls throw until accpetApply gives application 6042 the parent 6031, so a
        // parent merchant is a precondition.
        assertThrows(BestPayNoParentMerchantException.class, () -> app.backfill(backfill));
        assertThrows(BestPayNoParentMerchantException.class, () -> app.updateBackfill(backfill));

        app.accpetApply(6042L, 6031L);
        app.backfill(backfill);
        SignBestMerchantInfoDTO info = detail(6022);
        // Backfill signs in service-provider mode: status 3, the sub-merchant stored, sign mode 0,
        // channel 1 and pay configuration for channel 3.
        assertEquals(List.of(3, "SUB1", 0, 1, List.of(3)), List.of(info.getStatus(), info.getSubMerchant(), info.getSignMode(), channel(6022), payConf(6022)));

        backfill.setSubMerchant("SUB2");
        app.updateBackfill(backfill);
        // updateBackfill replaces the stored sub-merchant, here SUB1 with SUB2.
        assertEquals("SUB2", app.querySubMerchant(6022L));
        // signed this way it has no credentials yet: the first ones are saved
        SignBestpayMchBackfillMerchantCommand credentials = new SignBestpayMchBackfillMerchantCommand();
        credentials.setMerchantId(6022L);
        credentials.setMerchantNumber("3000003");
        credentials.setDataKey("dk3");
        app.updateBackfillMerchant(credentials);
        assertEquals("dk3", query.selectMerchantModeConfigByMerchantId(6022L).getDataKey());
        // accpetApplyMerchant switches the application to sign mode 1, the value backfillMerchant
        // sets in the next test.
        app.accpetApplyMerchant(6042L);
        assertEquals(1, detail(6022).getSignMode());
    }

    @Test
    void merchantModeBackfill() {
        SignBestpayMchBackfillMerchantCommand command = new SignBestpayMchBackfillMerchantCommand();
        command.setMerchantId(6025L);
        command.setMerchantNumber("3000001");
        command.setDataKey("dk");
        // Merchant 6025 is signed directly in merchant mode: status 3, sign mode 1, version 3.0
        // for number 3000001, channel 1 and pay configuration for channel 3.
        app.backfillMerchant(command);
        InSignBestMerchant row = query.queryInByMerchantId(6025L);
        assertEquals(List.of(3, 1, "3.0", 1, List.of(3)), List.of(row.getStatus(), row.getSignMode(), row.getVersion(), channel(6025), payConf(6025)));
        // A second backfillMerchant on an already signed merchant throws instead of overwriting.
        assertThrows(BestPayErrorSignedStatusException.class, () -> app.backfillMerchant(command));

        command.setMerchantNumber("2000002");
        command.setDataKey("dk2");
        // The version changes with the merchant number: 3000001 gave 3.0 and 2000002 gives 2.0,
        // while data key and number are replaced.
        app.updateBackfillMerchant(command);
        SignBestMerchantMerchantModeConfigDTO config = query.selectMerchantModeConfigByMerchantId(6025L);
        assertEquals(List.of("2000002", "dk2", "2.0"), List.of(config.getMerchantNumber(), config.getDataKey(), query.queryInByMerchantId(6025L).getVersion()));

        // a service-provider application not signed yet: its provider data goes, its entered data stays
        app.accpetApply(6042L, 6031L);
        command.setMerchantId(6022L);
        // Application 6042 ends at status 3 and sign mode 1 with its parent cleared, yet keeps
        // branch office 111310000 and account type 2.
        app.backfillMerchant(command);
        row = query.queryInById(6042L);
        assertEquals(Arrays.asList(3, 1, null, "111310000", 2), Arrays.asList(row.getStatus(), row.getSignMode(), row.getParentMerchant(), row.getBranchOffice(), row.getAccountType()));

        command.setMerchantId(6023L);
        // updateBackfillMerchant throws for merchant 6023, which has not been signed in merchant
        // mode here.
        assertThrows(BestPayErrorSignedStatusException.class, () -> app.updateBackfillMerchant(command));
    }

    @Test
    void signListsAndDetails() {
        // Status 1 or 3 plus the agent name yields two rows; the first belongs to a sub-agent,
        // with its level as the string 2 and its parent agent named.
        SignBestMerchantAuditorCondition all = new SignBestMerchantAuditorCondition();
        all.setStatus(List.of(1, 3));
        all.setAgentName("翼代理");
        PagingResult<SignBestMerchantAuditorListDTO> page = query.searchSignBestpayMchList(all);
        assertEquals(2, page.getTotal());
        SignBestMerchantAuditorListDTO second = page.getItems().get(0);
        assertEquals(List.of("翼商户二", "翼子代理", "2", "翼代理"), List.of(second.getMerchantName(), second.getAgent(), second.getAgentLevel(), second.getPagent()));
        assertEquals("翼服务商", page.getItems().get(1).getParentMerchantName());
        // A merchant name matching no row empties the page, so the name filter narrows the other
        // filters rather than replacing them.
        all.setMerchantName("无此商户");
        assertTrue(query.searchSignBestpayMchList(all).getItems().isEmpty());

        SignBestMerchantCondition condition = new SignBestMerchantCondition();
        // Manager 6011 sees two merchants through the agent list but only one through the manager
        // list.
        condition.setManagerId(6011L);
        assertEquals(2, query.searchSignBestpayMchListForAgent(condition).getTotal());
        assertEquals(List.of("翼商户一"), names(query.searchSignBestpayMchListForManager(condition).getItems(), SignBestMerchantListDTO::getMerchantName));
        // An unknown manager id makes both lists throw instead of returning an empty page.
        condition.setManagerId(-1L);
        assertThrows(BestPayNoManagerException.class, () -> query.searchSignBestpayMchListForAgent(condition));
        assertThrows(BestPayNoManagerException.class, () -> query.searchSignBestpayMchListForManager(condition));

        SignBestMerSubAuditorCondition sub = new SignBestMerSubAuditorCondition();
        sub.setAgentId(6002L);
        assertEquals(List.of("翼子代理"), names(query.searchSignBestpayMchListForSubAuditor(sub).getItems(), SignBestMerSubAuditorListDTO::getSubAgentName));

        // The detail resolves branch office and MCC codes to names and carries the audit messages
        // of the merchant's application.
        SignBestMerchantInfoDTO info = query.queryDetailInfoById(6021L);
        assertEquals(List.of("翼支付北京分公司", "零售/便利店"), List.of(info.getBranchOfficeFullName(), info.getMccFullName()));
        assertTrue(info.getOtherInfo().startsWith(";联系人"));
        assertEquals(List.of("照片模糊"), names(info.getAuditMessages(), SignBestMerchantAuditDTO::getMessage));
        SignBestMerchantDetailCondition detail = new SignBestMerchantDetailCondition();
        detail.setMerchantId(6021L);
        assertEquals(List.of(6041L, 6041L), List.of(query.queryDetailInfoByIdForAgent(detail).getId(), query.queryDetailInfoByIdForManager(detail).getId()));
        // Merchant -1 still gets a detail object, with a null id and the same other-info text as
        // 6021.
        SignBestMerchantInfoDTO none = query.queryDetailInfoByMerchantId(-1L);
        assertEquals(Arrays.asList(null, info.getOtherInfo()), Arrays.asList(none.getId(), none.getOtherInfo()));

        assertEquals("SUB6041", query.queryInByMerchantId(6021L).getSubMerchant());
        assertEquals(6021L, query.queryInById(6041L).getMerchantId());
        // Unlike the detail lookup, queryInById returns null for an unknown id.
        assertNull(query.queryInById(-1L));
        assertEquals(List.of("翼服务商"), names(configQuery.selectParentMerchantList().getItems(), SignBestParentMerchantListDTO::getName));
    }

    @Test
    void storesOfficesDirectsAndAreas() {
        Page page = new Page();
        page.setPageSize(1);
        // With page size 1 only the first of merchant 6021's two stores is returned, while the
        // total still counts both.
        PagingResult<SignBestMerchantStoreDTO> stores = storeQuery.searchStoreList(6021L, page);
        assertEquals(2, stores.getTotal());
        SignBestMerchantStoreDTO store = stores.getItems().get(0);
        assertEquals(List.of("东城一店", "零售/便利店", "北京市/北京市/东城区"), List.of(store.getStoreName(), store.getCareerTypeName(), store.getStoreAddressName()));
        // The store name filter matches part of a name: 二店 finds one store and the total drops to
        // 1.
        stores = storeQuery.searchStoreListWithStoreName(6021L, "二店", page);
        assertEquals(List.of(1, "东城二店"), List.of(stores.getTotal(), stores.getItems().get(0).getStoreName()));
        assertEquals("零售", storeQuery.findBestPayStoreDTODetail(6072L).getCareerTypeName());
        // An unknown store id gives null, but a null id throws NullPointerException.
        assertNull(storeQuery.findBestPayStoreDTODetail(-1L));
        assertThrows(NullPointerException.class, () -> storeQuery.findBestPayStoreDTODetail(null));

        assertEquals(List.of("东城直营店"), names(directQuery.searchDirectListByRegion("110101"), BestpayDirectDTO::getName));
        // A blank region code returns stores from more than one district, so blank is not used as
        // a region filter.
        assertTrue(names(directQuery.searchDirectListByRegion(" "), BestpayDirectDTO::getName).containsAll(List.of("东城直营店", "西城直营店")));
        assertTrue(names(officeQuery.searchBranchOfficeList(), BestpayOfficeDTO::getValue).contains("200000000"));
        // The temporary office list holds these two values in this order.
        assertEquals(List.of("106110000", "111310000"), names(officeQuery.searchTmpList(), BestpayOfficeDTO::getValue));

        assertEquals(List.of("北京市", "上海市"), names(app.searchProvince(), SignBestQueryProvinceCityDTO::getName));
        // Cities are listed by province code: 310000 yields the single city 310100.
        assertEquals(List.of("310100"), names(app.searchCity("310000"), SignBestQueryProvinceCityDTO::getCode));
    }

    private SignBestMerchantInfoDTO detail(long merchantId) {
        return query.queryDetailInfoByMerchantId(merchantId);
    }

    /** 0 未签约, 1 已签约 */
    private int channel(long merchantId) {
        // queryForObject throws unless exactly one row exists for the merchant on pay channel 3,
        // and unboxing a null status to int would throw as well.
        return jdbc.queryForObject("SELECT status FROM pay_merchant_channel WHERE merchant_id = ? AND pay_channel_id = 3", Integer.class, merchantId);
    }

    /**
     * Returns every configured pay channel id for the merchant, empty when none is configured.
     */
    private List<Integer> payConf(long merchantId) {
        return jdbc.queryForList("SELECT pay_channel_id FROM pay_merchant_conf WHERE merchant_id = ?", Integer.class, merchantId);
    }

    /**
     * Keeps the input order, so assertions on the result also check ordering.
     */
    private static <T> List<String> names(List<T> list, Function<T, String> name) {
        return list.stream().map(name).collect(Collectors.toList());
    }
}
