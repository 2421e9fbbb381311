/*
 * Integration tests cover two read and write areas. One is special sub-merchant applications,
 * handled by SignWxSubMchManageApplication and read through WxSubMchManageQuery in three scopes:
 * own, agent and manager. The other is the agent, sub-agent and merchant business and order
 * statistics from WXPayMerchantBusinessQuery and WXPayOrderQuery, including their Excel sheets.
 * Each test starts from /test-data.sql and is rolled back afterwards. Results are checked through
 * the queries, through direct SQL on wx_sub_mch_manage, and cell by cell in the exported HSSF
 * sheets.
 */
package com.brivitra.mobilepay;

import com.brivitra.mobilepay.application.SignWxSubMchManageApplication;
import com.brivitra.mobilepay.application.command.SubmitSignWxSubInfoCommand;
import com.brivitra.mobilepay.exception.wxsub.WxSubNoAuthorityException;
import com.brivitra.mobilepay.exception.wxsub.WxSubNoManagerException;
import com.brivitra.mobilepay.exception.wxsub.WxSubNoParameterException;
import com.brivitra.mobilepay.query.WXPayMerchantBusinessQuery;
import com.brivitra.mobilepay.query.WXPayOrderQuery;
import com.brivitra.mobilepay.query.WxSubMchManageQuery;
import com.brivitra.mobilepay.query.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.mobilepay.query.condition.WXPayOrderQueryCondition;
import com.brivitra.mobilepay.query.condition.WxSubMchManageCondition;
import com.brivitra.mobilepay.query.condition.WxSubMchManageInfoCondition;
import com.brivitra.mobilepay.query.dto.WXPayMerchantBusinessUniteDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantOrderUniteDTO;
import com.brivitra.mobilepay.query.dto.WXPayOrderCommonDTO;
import com.brivitra.mobilepay.query.dto.WXPayOrderQueryDTO;
import com.brivitra.mobilepay.query.dto.WxSubMchManageDTO;
import com.brivitra.mobilepay.query.dto.WxSubMchManageInfoDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * WeChat special sub-merchants and the business and order statistics.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class WeChatSubMerchantTest {

    @Autowired
    private SignWxSubMchManageApplication application;
    @Autowired
    private WxSubMchManageQuery subQuery;
    @Autowired
    private WXPayMerchantBusinessQuery businessQuery;
    @Autowired
    private WXPayOrderQuery orderQuery;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void rejectSubmitAndDelete() {
        application.rejected(5001L, "身份证不清晰");
        assertEquals(Map.of("status", 2, "err_msg", "身份证不清晰", "encrypted", 1), sub(5001));
        assertEquals("身份证不清晰", subQuery.searchWXSubMchManageInfo(info(912L, 5001L)).getErrMsg());

        SubmitSignWxSubInfoCommand command = new SubmitSignWxSubInfoCommand();
        command.setId(5001L);
        command.setContact("王五");
        command.setContactPhone("13900005001");
        command.setMerchantName("特约甲店");
        command.setRecipientIdcardno("110101199001011234");
        command.setSubmitFlag(1);
        application.submitSign(command);
        assertEquals(Map.of("status", 1, "err_msg", "身份证不清晰", "encrypted", 0), sub(5001));
        assertEquals("13900005001", jdbc.queryForObject("SELECT contact_phone FROM wx_sub_mch_manage WHERE id = 5001", String.class));

        // With submitFlag 0 the data for record 5002 is saved, as the merchant name check shows,
        // but nothing is asserted about its status.
        command.setId(5002L);
        command.setSubmitFlag(0);
        application.submitSign(command);
        assertEquals("特约甲店", jdbc.queryForObject("SELECT merchant_name FROM wx_sub_mch_manage WHERE id = 5002", String.class));

        // Deletion removes the row itself; the count drops to 0.
        application.deleteWxSubMchManage(5002L);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM wx_sub_mch_manage WHERE id = 5002", Integer.class));
    }

    @Test
    void listsInThreeScopes() {
        WxSubMchManageCondition condition = new WxSubMchManageCondition();
        condition.setManagerId(911L);
        WxSubMchManageDTO own = subQuery.selectWxSubMchManageList(condition).getItems().get(0);
        assertEquals(List.of("特约甲", "待完善资料", "13800005001", "审核员甲"),
                List.of(own.getMerchantName(), own.getStatusText(), own.getContactPhone(), own.getManagerName()));

        condition.setManagerId(912L);
        // The agent-scope list writes the agent id it resolves for manager 912 (902) back into the
        // condition it was given. The assertion on getAgentId relies on that.
        PagingResult<WxSubMchManageDTO> agent = subQuery.selectWxSubMchManageListAgent(condition);
        assertEquals(902L, condition.getAgentId());
        assertEquals("待审核", agent.getItems().get(0).getStatusText());

        // A fresh condition keeps the agentId written above out of the manager-scope query.
        condition = new WxSubMchManageCondition();
        condition.setManagerId(912L);
        assertEquals("特约乙", subQuery.selectWxSubMchManageListManager(condition).getItems().get(0).getMerchantName());
        condition.setStatus((byte) 0);
        // No match gives total 0 with an empty item list, unlike the order list in
        // merchantOrderListWithStatistics, which returns null items.
        PagingResult<WxSubMchManageDTO> none = subQuery.selectWxSubMchManageListManager(condition);
        assertEquals(0, none.getTotal());
        assertTrue(none.getItems().isEmpty());

        assertEquals("服务商甲", subQuery.selectwxISVList().get(0).getName());
    }

    @Test
    void detailsInThreeScopes() {
        WxSubMchManageInfoDTO info = subQuery.searchWXSubMchManageInfo(info(912L, 5001L));
        assertEquals(List.of("待完善资料", "资料不全", "1230000109", "13800005001"),
                List.of(info.getStatusText(), info.getErrMsg(), info.getMchId(), info.getContactPhone()));
        assertEquals("待提交", subQuery.searchWXSubMchManageInfoAgent(info(911L, 5001L)).getStatusText());
        assertEquals("待审核", subQuery.searchWXSubMchManageInfoManager(info(912L, 5002L)).getStatusText());

        // Agent-scope reads of 5001 are refused for 912 and 913, and manager 911 is refused 5002.
        // Manager -1 does not exist, and a null record id is a missing parameter.
        assertThrows(WxSubNoAuthorityException.class, () -> subQuery.searchWXSubMchManageInfoAgent(info(912L, 5001L)));
        assertThrows(WxSubNoAuthorityException.class, () -> subQuery.searchWXSubMchManageInfoAgent(info(913L, 5001L)));
        assertThrows(WxSubNoAuthorityException.class, () -> subQuery.searchWXSubMchManageInfoManager(info(911L, 5002L)));
        assertThrows(WxSubNoManagerException.class, () -> subQuery.searchWXSubMchManageInfo(info(-1L, 5001L)));
        assertThrows(WxSubNoParameterException.class, () -> subQuery.searchWXSubMchManageInfoManager(info(911L, null)));
    }

    @Test
    void agentAndSubAgentBusinessWithExports() {
        WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
        condition.setAgentId(901L);
        // With pageSize 2, two of the three merchants are listed (乙商户, then 甲商户), while the totals
        // cover all: 6 orders, 60.00, earnings 0.600000 and sub-agent earnings 0.150000, all as
        // strings.
        condition.setPageSize(2);
        WXPayMerchantBusinessUniteDTO agent = businessQuery.searchAgentBusiness(condition);
        assertEquals(3, agent.getPage().getTotal());
        assertEquals(List.of("乙商户", "甲商户"), agent.getAgentCountOrderCommons().stream().map(b -> b.getMerchantName()).toList());
        assertEquals(List.of("6", "60.00", "0.600000", "0.150000"), List.of(agent.getAgentCountOrder().getTotalOrderCount(),
                agent.getAgentCountOrder().getAmount(), agent.getAgentCountOrder().getEarnings(), agent.getAgentCountOrder().getSubAgentEarnings()));
        HSSFSheet sheet = businessQuery.exportAgentBusiness(condition).getSheet("流水");
        // The 流水 sheet has the summary lines in rows 0 to 2 of column 0. Rows 4 to 6 give three
        // detail rows in column 5 although pageSize is 2.
        assertEquals(List.of("订单总数:6", "总额(￥):60.00", "返佣(￥):0.600000"), column(sheet, 0, 3, 0));
        assertEquals(List.of("二级代理", "一级代理", "二级代理"), column(sheet, 4, 7, 5));

        condition.setAgentId(902L);
        assertEquals(2, businessQuery.searchSubAgentBusiness(condition).getPage().getTotal());
        // A start date of 2024-01-02 cuts agent 902's two records to one. It is reset to null
        // before the export so the export covers both.
        condition.setCountTimeStart("2024-01-02");
        assertEquals(1, businessQuery.searchSubAgentBusiness(condition).getPage().getTotal());
        condition.setCountTimeStart(null);
        sheet = businessQuery.exportSubAgentBusiness(condition).getSheet("流水");
        assertEquals(List.of("订单总数:3", "总额(￥):30.00", "返佣(￥):0.150000"), column(sheet, 0, 3, 0));
        assertEquals(List.of("0.050000", "0.100000"), column(sheet, 4, 6, 4));
    }

    @Test
    void orderFlowWithStatisticsAndExport() {
        WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
        condition.setAgentId(901L);
        WXPayMerchantOrderUniteDTO orders = businessQuery.searchBusiness(condition);
        // toPlainString keeps the BigDecimal scale, so the sum is compared as the text 32.34.
        assertEquals(3, orders.getPage().getTotal());
        assertEquals("32.34", orders.getAgentWXPayOrderCommon().getOrderAmount().toPlainString());
        condition.setStatus((byte) 0);
        assertEquals("二级代理", businessQuery.searchBusiness(condition).getAgentWXPayOrderCommons().get(0).getAgentName());

        condition.setStatus(null);
        // With pageSize 1, the 流水明细 sheet has earnings 0.323456 in row 6, and rows 8 and 9 carry
        // the pay type, time and status in cells 8, 9 and 10. Row 10 is expected to hold empty
        // strings in those cells.
        condition.setPageSize(1);
        HSSFSheet sheet = businessQuery.exportBusiness(condition).getSheet("流水明细");
        assertEquals("返佣(￥):0.323456", sheet.getRow(6).getCell(0).getStringCellValue());
        assertEquals(List.of("微信", "支付宝", ""), column(sheet, 8, 11, 8));
        assertEquals(List.of("支付成功", "退款异常", ""), column(sheet, 8, 11, 10));
        assertEquals(List.of("2024-01-02 10:00:00", "2024-01-01 09:00:00", ""), column(sheet, 8, 11, 9));
    }

    @Test
    void merchantOrderListWithStatistics() {
        WXPayOrderQueryCondition condition = new WXPayOrderQueryCondition();
        condition.setMerchantId(921L);
        WXPayOrderQueryDTO result = orderQuery.queryWXPayOrderList(condition);
        assertEquals(2, result.getPage().getTotal());
        List<String> texts = new ArrayList<>();
        for (WXPayOrderCommonDTO order : result.getAgentWXPayOrderCommons()) {
            texts.addAll(List.of(order.getStatusText(), order.getTypeText(), order.getAmount(), order.getEarnings()));
        }
        assertEquals(List.of("支付成功", "微信", "12.34", "0.123456", "未知状态", "未知状态", "0.000000", "0.000000"), texts);
        assertEquals("12.34", result.getAgentWXPayOrderCommon().getAmount().toPlainString());
        assertEquals(2, result.getAgentWXPayOrderCommon().getTotalOrderCount());

        // A merchant without orders gets total 0 and null items, not an empty list.
        condition.setMerchantId(922L);
        result = orderQuery.queryWXPayOrderList(condition);
        assertEquals(0, result.getPage().getTotal());
        assertNull(result.getAgentWXPayOrderCommons());
    }

    private Map<String, Object> sub(long id) {
        // encrypted comes back as an Integer, which is why the callers compare it with 0 and 1.
        return jdbc.queryForMap("SELECT status, err_msg, encrypted FROM wx_sub_mch_manage WHERE id = ?", id);
    }

    /**
     * Either id may be null; the null record id is how the missing-parameter case is built.
     */
    private static WxSubMchManageInfoCondition info(Long managerId, Long subMchManageId) {
        WxSubMchManageInfoCondition condition = new WxSubMchManageInfoCondition();
        condition.setManagerId(managerId);
        condition.setSubMchManageId(subMchManageId);
        return condition;
    }

    /** The text of one column over rows [from, to). */
    private static List<String> column(HSSFSheet sheet, int from, int to, int cell) {
        // getRow returns null for a row that was never created, so a range past the written rows
        // fails with a NullPointerException. getStringCellValue also fails on numeric cells, so
        // each checked cell must hold text.
        List<String> texts = new ArrayList<>();
        for (int i = from; i < to; i++) {
            texts.add(sheet.getRow(i).getCell(cell).getStringCellValue());
        }
        return texts;
    }
}
