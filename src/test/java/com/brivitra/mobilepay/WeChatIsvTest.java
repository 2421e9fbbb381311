/*
 * Integration tests drive the WeChat ISV signing flow through WXPayMerchantApplication and check
 * each effect two ways: through the WXPayMerchantQuery and WXISVQuery read side, and directly on
 * the tables through JdbcTemplate. The class-level @Sql reloads /test-data.sql before every test
 * method, and @Transactional rolls each test back afterwards, so no test sees another's writes.
 * The assertions depend on the rows that script provides: merchants 921 to 923, managers 911 to
 * 913, agents 901 and 902, and WeChat merchant records 4001 and 4002.
 */
package com.brivitra.mobilepay;

import com.brivitra.domain.mobilepay.signed.wx.model.WXAccountVerificationNotPassException;
import com.brivitra.domain.mobilepay.signed.wx.model.WXDataAuditNotPassException;
import com.brivitra.mobilepay.application.ProrataNotExistException;
import com.brivitra.mobilepay.application.SubMchIdExistException;
import com.brivitra.mobilepay.application.SubMchIdLenthException;
import com.brivitra.mobilepay.application.WXPayMerchantApplication;
import com.brivitra.mobilepay.application.WXPayMerchantNotExistException;
import com.brivitra.mobilepay.application.WXPayMerchantStatusErrorException;
import com.brivitra.mobilepay.application.command.AuditNotPassWXISVCommand;
import com.brivitra.mobilepay.application.command.AuditPassWXISVCommand;
import com.brivitra.mobilepay.application.command.AuditingWXISVCommand;
import com.brivitra.mobilepay.application.command.ConfigProrataCommand;
import com.brivitra.mobilepay.application.command.ConfigWXNumberCommand;
import com.brivitra.mobilepay.application.command.EnableWXSignStatusCommand;
import com.brivitra.mobilepay.application.command.RejectWXISVCommand;
import com.brivitra.mobilepay.application.command.SignWXISVCommand;
import com.brivitra.mobilepay.application.command.SubmitWXSignedInfoCommand;
import com.brivitra.mobilepay.application.command.UpdateRefundApplyCommand;
import com.brivitra.mobilepay.application.command.WaitReviewWXISVCommand;
import com.brivitra.mobilepay.query.IllegalOperationException;
import com.brivitra.mobilepay.query.WXISVQuery;
import com.brivitra.mobilepay.query.WXPayMerchantQuery;
import com.brivitra.mobilepay.query.condition.WXPayMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantListDTO;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * WeChat ISV signing: applications, review, approval, queries and export.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class WeChatIsvTest {

    @Autowired
    private WXPayMerchantApplication application;
    @Autowired
    private WXPayMerchantQuery query;
    @Autowired
    private WXISVQuery wxisvQuery;
    /**
     * Raw SQL reads cover columns and tables the query services do not expose, such as open_id,
     * pay_merchant_channel and message.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void submitFirstTimeAndResubmit() {
        SubmitWXSignedInfoCommand command = new SubmitWXSignedInfoCommand();
        command.setMerchantId(922L);
        command.setManagerId(912L);
        command.setMerchantName("乙商户微信");
        command.setCategory("100,292");
        // The stored account type "2" is read back as ACCOUNT_TYPE_PRIVATE, as the assertion on
        // getAccountType shows.
        command.setAccountType("2");
        command.setTypeOfCertificateHolder("法人");
        command.setTypeOfCertificate("身份证");
        command.setValidateFlag(0);
        application.submitSignedInformation(command);

        WXPayMerchantInfoDTO info = query.queryByMerchantId(922L);
        assertEquals("乙商户微信", info.getMerchantName());
        assertEquals((byte) 0, info.getStatus());
        assertEquals("ACCOUNT_TYPE_PRIVATE", info.getAccountType());
        assertEquals(List.of("法人", "身份证"), List.of(info.getTypeOfCertificateHolder(), info.getTypeOfCertificate()));
        assertEquals((byte) 1, info.getOfflineScene());
        assertEquals("需提供食品经营许可证", info.getCategoryDetail().getCategoryTips());
        assertEquals(0, channelStatus(922));

        // The resubmission updates the existing record instead of adding one. The count check
        // below expects exactly one pay_merchant_channel row for channel 1.
        command.setMerchantName("乙商户");
        command.setValidateFlag(1);
        application.submitSignedInformation(command);
        info = query.queryByMerchantId(922L);
        assertEquals("乙商户", info.getMerchantName());
        assertEquals((byte) 1, info.getStatus());
        // The resubmission notifies managers 911 and 913 from sender 912, and the message text
        // uses the updated name 乙商户.
        assertEquals(List.of(911L, 913L), jdbc.queryForList(
                "SELECT receiver_id FROM message WHERE sender_id = 912 AND content LIKE '%【乙商户】 需要审核%' ORDER BY receiver_id", Long.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pay_merchant_channel WHERE merchant_id = 922 AND pay_channel_id = 1", Integer.class));
        // An unknown merchant id gives null rather than an exception.
        assertNull(query.queryByMerchantId(-1L));
    }

    @Test
    void configWXNumberByOwnersOnly() {
        application.configWXNumberByAgent(new ConfigWXNumberCommand(921L, "o-921", "1900004001", 901L, 0L));
        assertEquals(Map.of("open_id", "o-921", "sub_mch_id", "1900004001"),
                jdbc.queryForMap("SELECT open_id, sub_mch_id FROM merchant WHERE id = 921"));
        assertEquals((byte) 0, query.queryByMerchantId(921L).getWxAppidConf());

        // A null field leaves the stored value alone. The manager sets only sub_mch_id and the
        // plain call sets only open_id, and both values survive.
        application.configWXNumberByManager(new ConfigWXNumberCommand(923L, null, "1900004002", 0L, 912L));
        application.configWXNumber(new ConfigWXNumberCommand(923L, "o-923", null, 0L, 0L));
        assertEquals(Map.of("open_id", "o-923", "sub_mch_id", "1900004002"),
                jdbc.queryForMap("SELECT open_id, sub_mch_id FROM merchant WHERE id = 923"));

        // Agent 902 does not own merchant 921, and manager 912 does not manage it, so both calls
        // are refused.
        assertThrows(IllegalOperationException.class, () -> application.configWXNumberByAgent(new ConfigWXNumberCommand(921L, null, null, 902L, 0L)));
        assertThrows(IllegalOperationException.class, () -> application.configWXNumberByManager(new ConfigWXNumberCommand(921L, null, null, 0L, 912L)));
        // "1900004001" was assigned to merchant 921 at the start of this test, so reusing it for
        // 923 is rejected. "123" fails the length check instead.
        assertThrows(SubMchIdExistException.class, () -> application.configWXNumber(new ConfigWXNumberCommand(923L, null, "1900004001", 0L, 0L)));
        assertThrows(SubMchIdLenthException.class, () -> application.configWXNumber(new ConfigWXNumberCommand(923L, null, "123", 0L, 0L)));
        // Merchant 922 has no WeChat pay merchant record in the fixture.
        assertThrows(WXPayMerchantNotExistException.class, () -> application.configWXNumber(new ConfigWXNumberCommand(922L, null, null, 0L, 0L)));
    }

    @Test
    void reviewHandOverSignAndRejectByIsv() {
        application.auditingWXISV(new AuditingWXISVCommand(923L, null));
        assertEquals(Map.of("status", 4, "wx_isv_id", 4001L), state(923));
        application.signWXISV(new SignWXISVCommand(923L, 4009L));
        assertEquals(Map.of("status", 4, "wx_isv_id", 4009L), state(923));
        application.rejectWXISV(new RejectWXISVCommand(923L));
        assertEquals(5, state(923).get("status"));
        application.waitReview(new WaitReviewWXISVCommand(923L));
        assertEquals(1, state(923).get("status"));
        assertThrows(WXPayMerchantNotExistException.class, () -> application.waitReview(new WaitReviewWXISVCommand(922L)));
    }

    @Test
    void approveSignsChannelAndConfiguresPay() {
        application.enableWXSignStatus(new EnableWXSignStatusCommand(921L, 2));
        assertThrows(WXAccountVerificationNotPassException.class, () -> application.auditPassWXISV(new AuditPassWXISVCommand(921L, 913L, null)));
        application.enableWXSignStatus(new EnableWXSignStatusCommand(921L, 1));
        assertThrows(WXDataAuditNotPassException.class, () -> application.auditPassWXISV(new AuditPassWXISVCommand(921L, 913L, null)));

        // A successful pass on 923 sets status 3 and the sign time, writes the sub merchant id and
        // sets the channel-1 status to 1. It also points pay_type 2 at pay channel 1 and sends
        // reviewer 913's notice to manager 912.
        assertTrue(application.auditPassWXISV(new AuditPassWXISVCommand(923L, 913L, "1900004002")));
        WXPayMerchantInfoDTO info = query.queryByMerchantId(923L);
        assertEquals((byte) 3, info.getStatus());
        assertEquals(4001L, info.getWxIsvId());
        assertNotNull(info.getSignTime());
        assertEquals("1900004002", jdbc.queryForObject("SELECT sub_mch_id FROM merchant WHERE id = 923", String.class));
        assertEquals(1, channelStatus(923));
        assertEquals(1, jdbc.queryForObject("SELECT pay_channel_id FROM pay_merchant_conf WHERE merchant_id = 923 AND pay_type = 2", Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM message WHERE sender_id = 913 AND receiver_id = 912 AND content LIKE '%【丙商户】  审核已通过。'", Integer.class));
    }

    @Test
    void rejectWithReasonThenDelete() {
        assertThrows(WXPayMerchantStatusErrorException.class, () -> application.deleteWXApply(921L));
        application.auditNotPassWXISV(new AuditNotPassWXISVCommand(921L, 913L, "营业执照不清晰"));
        assertEquals(2, state(921).get("status"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM message WHERE receiver_id = 911 AND content LIKE '%【甲商户】 审核失败%'", Integer.class));
        // The audit message list carries the rejection reason together with the name of reviewer
        // 913.
        var messages = query.searchWXAuditMsgByWXPayMerchantId(921L);
        assertEquals("营业执照不清晰", messages.get(0).getMessage());
        assertEquals("审核员丙", messages.get(0).getManagerName());

        application.deleteWXApply(921L);
        assertNull(query.queryByMerchantId(921L));
    }

    @Test
    void appConfigRefundApplyAndProrata() {
        // updateWXAppConfig and updateRefundApply take merchant id 923, while queryById reads
        // record id 4002, the same record seen through its own id.
        application.updateWXAppConfig(923L);
        application.updateRefundApply(new UpdateRefundApplyCommand(923L, "R-4002"));
        WXPayMerchantInfoDTO info = query.queryById(4002L);
        assertEquals((byte) 1, info.getWxAppidConf());
        assertEquals("R-4002", info.getRefundApply());

        // 86,400,000 ms is 24 hours, so the new rate takes effect tomorrow.
        Date effect = new Date(System.currentTimeMillis() + 86_400_000L);
        // Configuring twice before the effect date keeps the old rate at the fixture's 0.3 and
        // replaces the pending new rate. 0.5 overwrites 0.4 rather than pushing 0.4 into the old
        // rate.
        application.configProrata(new ConfigProrataCommand(4001L, effect, 0.4));
        assertEquals(0.3, query.searchProrata().getOldProrata());
        application.configProrata(new ConfigProrataCommand(4001L, effect, 0.5));
        assertEquals(0.3, query.searchProrata().getOldProrata());
        assertEquals(0.5, query.searchProrata().getNewProrata());
        // Id -1 has no prorata record.
        assertThrows(ProrataNotExistException.class, () -> application.configProrata(new ConfigProrataCommand(-1L, effect, 0.4)));
    }

    @Test
    void detailsListsExportAndUrl() {
        assertEquals("服务商甲", wxisvQuery.searchForAllList().get(0).getName());
        assertEquals("甲商户微信", query.managerSearchInfoByMerchantId(921L, 911L).getMerchantName());
        // Manager 912 may not read merchant 921's details, but manager 911 may.
        assertThrows(IllegalOperationException.class, () -> query.managerSearchInfoByMerchantId(921L, 912L));
        assertEquals(921L, query.queryById(4001L).getMerchantId());
        assertNull(query.queryById(-1L));

        WXPayMerchantQueryCondition condition = new WXPayMerchantQueryCondition();
        // Agent 901's own list shows 甲商户 with its sub merchant id, and the sub-agent list has one
        // merchant, under 二级代理. Adding sign status 3 as a filter leaves none.
        condition.setAgentId(901L);
        List<WXPayMerchantListDTO> own = query.searchForPage(condition).getItems();
        assertEquals(List.of("甲商户", "一级代理", "1900000921"),
                List.of(own.get(0).getMerchantName(), own.get(0).getAgentName(), own.get(0).getSubMchId()));
        var sub = query.searchSubAgentWXPayMerchantForPage(condition);
        assertEquals(1, sub.getTotal());
        assertEquals("二级代理", sub.getItems().get(0).getSubAgentName());
        condition.setSignStatusList(List.of((byte) 3));
        assertEquals(0, query.searchSubAgentWXPayMerchantForPage(condition).getTotal());

        // With pageNumber set to 3, the export for agent 902 still has 丙商户 in row 1 of the 签约商户
        // sheet, with 暂无, 审核中 and 未开通 in cells 2, 4 and 5.
        condition = new WXPayMerchantQueryCondition();
        condition.setAgentId(902L);
        condition.setPageNumber(3);
        HSSFWorkbook workbook = query.agentExport(condition);
        HSSFRow row = workbook.getSheet("签约商户").getRow(1);
        assertEquals(List.of("丙商户", "暂无", "审核中", "未开通"), List.of(row.getCell(1).getStringCellValue(),
                row.getCell(2).getStringCellValue(), row.getCell(4).getStringCellValue(), row.getCell(5).getStringCellValue()));

        assertTrue(query.getDownloadUrl("a.jpg").endsWith("/a.jpg"));
    }

    /**
     * queryForObject needs exactly one matching row; otherwise Spring throws instead of returning
     * null.
     */
    private Integer channelStatus(long merchantId) {
        return jdbc.queryForObject("SELECT status FROM pay_merchant_channel WHERE merchant_id = ? AND pay_channel_id = 1", Integer.class, merchantId);
    }

    /**
     * queryForMap keeps the JDBC value types, so the callers compare status with an Integer and
     * wx_isv_id with a Long; 4 and 4001L, not 4L or 4001.
     */
    private Map<String, Object> state(long merchantId) {
        return jdbc.queryForMap("SELECT status, wx_isv_id FROM wx_pay_merchant WHERE merchant_id = ?", merchantId);
    }
}
