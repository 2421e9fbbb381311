/*
 * Serves merchant transaction flow to agents, sub-agents and operators, each as a paged screen
 * result or as an Excel workbook. Every search method runs three mapper queries on one condition:
 * a total count, the rows, and a totals record. It then wraps the rows and totals with a Page
 * built from the condition's page number and size. Every export method overwrites the condition's
 * page fields, reads the rows and totals, turns the totals into title lines and each row into a
 * map keyed by column, and passes both to ExcelUtils. The order export also renders pay type and
 * status as text through getTypeText and getStatusText, the latter reading status names from
 * OrderConfigQuery.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.common.utils.ExcelUtils;
import com.brivitra.configure.query.OrderConfigQuery;
import com.brivitra.configure.query.dto.OpenPayStatusDTO;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.mobilepay.dal.mapper.WXPayMerchantBusinessDalMapper;
import com.brivitra.mobilepay.query.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.mobilepay.query.dto.WXPayMerchantBusinessDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantBusinessProrataCountDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantBusinessUniteDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantOrderDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantOrderStatisticsDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantOrderUniteDTO;
import com.brivitra.partner.platform.common.basic.Page;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* 微信子商户流水-Query
*/
@Component
public class WXPayMerchantBusinessQuery {

    /**
     * Runs every count, row and totals query; each search and export method passes it the same
     * condition object.
     */
    @Autowired
    private WXPayMerchantBusinessDalMapper wXPayMerchantBusinessDalMapper;

    /**
     * Supplies the pay-status name list and the exception text that getStatusText uses.
     */
    @Autowired
    private OrderConfigQuery orderConfigQuery;

    /**
     * 代理商查询商户流水
     * @param condition
     * @return
     */
    public WXPayMerchantBusinessUniteDTO searchAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        // Count, rows and totals are three separate queries on the same condition; the count only
        // feeds Page.total, while list is whatever the row query returns for the condition's page
        // fields.
        int totalCount = wXPayMerchantBusinessDalMapper.searchAgentBusinessCount(condition);
        List<WXPayMerchantBusinessDTO> list = wXPayMerchantBusinessDalMapper.searchAgentBusiness(condition);
        WXPayMerchantBusinessProrataCountDTO prorataCountDTO = wXPayMerchantBusinessDalMapper.getAgentBusinessProrataCount(condition);
        // Page number and size are echoed from the condition rather than recomputed, so they match
        // what the row query was given.
        Page page = new Page();
        page.setPageNumber(condition.getPageNumber());
        page.setPageSize(condition.getPageSize());
        page.setTotal(totalCount);
        WXPayMerchantBusinessUniteDTO dto = new WXPayMerchantBusinessUniteDTO();
        dto.setAgentCountOrderCommons(list);
        dto.setPage(page);
        dto.setAgentCountOrder(prorataCountDTO);
        return dto;
    }

    /**
     * 代理商商户流水导出Excel
     * @param condition
     * @return
     */
    public HSSFWorkbook exportAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        // Mutates the caller's condition: any requested page is replaced by page 1 with size 5000,
        // and the caller sees these values afterwards.
        condition.setPageNumber(1);
        condition.setPageSize(5000);
        List<WXPayMerchantBusinessDTO> dtoList = wXPayMerchantBusinessDalMapper.searchAgentBusiness(condition);
        WXPayMerchantBusinessProrataCountDTO statisticsDTO = wXPayMerchantBusinessDalMapper.getAgentBusinessProrataCount(condition);
        List<String> statisticsList = new ArrayList<>();
        // Each title line is a label plus the value's string form, so a null total prints as the
        // text null.
        statisticsList.add("订单总数:"+statisticsDTO.getTotalOrderCount());
        statisticsList.add("总额(￥):"+statisticsDTO.getAmount());
        statisticsList.add("返佣(￥):"+statisticsDTO.getEarnings());

        // LinkedHashMap keeps insertion order, which sets the left-to-right column order; each key
        // must match a key put into the row maps below.
        Map<String, String> columnMap = new LinkedHashMap<>();
        columnMap.put("rowNumber", "序号");
        columnMap.put("merchantName", "商户");
        columnMap.put("totalCount", "订单总数");
        columnMap.put("totalPrice", "订单金额(￥)");
        columnMap.put("prorata", "返佣(￥)");
        columnMap.put("agentName", "渠道商");
        columnMap.put("subProrata", "渠道商返佣(￥)");
        columnMap.put("refundPrice", "退款金额");
        columnMap.put("type", "支付方式");
        columnMap.put("countTime", "支付时间");

        List<Map<String, Object>> dataList = new ArrayList<>();
        // Row numbers start at 1 and rise by one per DTO, independent of any id in the data.
        int rowNumber = 1;
        for(WXPayMerchantBusinessDTO dto : dtoList) {
            Map<String, Object> data = new HashMap<>();
            data.put("rowNumber", rowNumber++);
            data.put("merchantName", dto.getMerchantName());
            data.put("totalCount", dto.getTotalCount());
            data.put("totalPrice", dto.getTotalPrice());
            data.put("prorata", dto.getProrata());
            data.put("agentName", dto.getAgentName());
            data.put("subProrata", dto.getSubProrata());
            data.put("refundPrice", dto.getRefundPrice());
            data.put("type", dto.getType());
            data.put("countTime", dto.getCountTime());
            dataList.add(data);
        }

        return ExcelUtils.createTitleStatisticsHSSFWorkbook(statisticsList, "流水", columnMap, dataList);
    }

    /**
     * Same flow as searchAgentBusiness, but with the sub-agent count, row and totals queries.
     */
    public WXPayMerchantBusinessUniteDTO searchSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        int totalCount = wXPayMerchantBusinessDalMapper.searchSubAgentBusinessCount(condition);
        List<WXPayMerchantBusinessDTO> list = wXPayMerchantBusinessDalMapper.searchSubAgentBusiness(condition);
        WXPayMerchantBusinessProrataCountDTO prorataCountDTO = wXPayMerchantBusinessDalMapper.getSubAgentBusinessProrataCount(condition);
        Page page = new Page();
        page.setPageNumber(condition.getPageNumber());
        page.setPageSize(condition.getPageSize());
        page.setTotal(totalCount);
        WXPayMerchantBusinessUniteDTO dto = new WXPayMerchantBusinessUniteDTO();
        dto.setAgentCountOrderCommons(list);
        dto.setPage(page);
        dto.setAgentCountOrder(prorataCountDTO);
        return dto;
    }

    /**
     * Same page override as exportAgentBusiness (page 1, size 5000); the commission total comes
     * from getSubAgentEarnings instead of getEarnings.
     */
    public HSSFWorkbook exportSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        condition.setPageNumber(1);
        condition.setPageSize(5000);
        List<WXPayMerchantBusinessDTO> dtoList = wXPayMerchantBusinessDalMapper.searchSubAgentBusiness(condition);
        WXPayMerchantBusinessProrataCountDTO statisticsDTO = wXPayMerchantBusinessDalMapper.getSubAgentBusinessProrataCount(condition);
        List<String> statisticsList = new ArrayList<>();
        statisticsList.add("订单总数:" + statisticsDTO.getTotalOrderCount());
        statisticsList.add("总额(￥):" + statisticsDTO.getAmount());
        statisticsList.add("返佣(￥):" + statisticsDTO.getSubAgentEarnings());

        Map<String, String> columnMap = new LinkedHashMap<>();
        columnMap.put("rowNumber", "序号");
        columnMap.put("merchantName", "商户");
        columnMap.put("totalCount", "订单笔数");
        columnMap.put("totalPrice", "订单金额(￥)");
        // Only the sub-agent commission is exported here; the prorata, agent name and refund
        // columns of the agent export are left out.
        columnMap.put("subProrata", "返佣(￥)");
        columnMap.put("type", "支付方式");
        columnMap.put("countTime", "支付时间");

        List<Map<String, Object>> dataList = new ArrayList<>();
        int rowNumber = 1;
        for (WXPayMerchantBusinessDTO dto : dtoList) {
            Map<String, Object> data = new HashMap<>();
            data.put("rowNumber", rowNumber++);
            data.put("merchantName", dto.getMerchantName());
            data.put("totalCount", dto.getTotalCount());
            data.put("totalPrice", dto.getTotalPrice());
            data.put("subProrata", dto.getSubProrata());
            data.put("type", dto.getType());
            data.put("countTime", dto.getCountTime());
            dataList.add(data);
        }

        return ExcelUtils.createTitleStatisticsHSSFWorkbook(statisticsList, "流水", columnMap, dataList);
    }

    /**
     * Order-level variant: rows are individual orders, and the totals record carries order,
     * refund, discount, real-pay, paid-in and earnings sums.
     */
    public WXPayMerchantOrderUniteDTO searchBusiness(WXPayMerchantBusinessQueryCondition condition) {
        int totalCount = wXPayMerchantBusinessDalMapper.searchBusinessCount(condition);
        List<WXPayMerchantOrderDTO> list = wXPayMerchantBusinessDalMapper.searchBusiness(condition);
        WXPayMerchantOrderStatisticsDTO statisticsDTO = wXPayMerchantBusinessDalMapper.statisticsBusiness(condition);
        Page page = new Page();
        page.setPageNumber(condition.getPageNumber());
        page.setPageSize(condition.getPageSize());
        page.setTotal(totalCount);
        WXPayMerchantOrderUniteDTO dto = new WXPayMerchantOrderUniteDTO();
        dto.setAgentWXPayOrderCommons(list);
        dto.setPage(page);
        dto.setAgentWXPayOrderCommon(statisticsDTO);
        return dto;
    }

    public HSSFWorkbook exportBusiness(WXPayMerchantBusinessQueryCondition condition) {
        // SimpleDateFormat is not thread-safe, so a new instance per call keeps concurrent exports
        // independent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        condition.setPageNumber(1);
        // This export forces page 1 with size 50000 and mutates the caller's condition in the same
        // way as the flow exports.
        condition.setPageSize(50000);
        List<WXPayMerchantOrderDTO> dtoList = wXPayMerchantBusinessDalMapper.searchBusiness(condition);
        WXPayMerchantOrderStatisticsDTO statisticsDTO = wXPayMerchantBusinessDalMapper.statisticsBusiness(condition);
        List<String> statisticsList = new ArrayList<>();
        statisticsList.add("订单总数:"+statisticsDTO.getTotalOrderCount());
        // toPlainString writes amounts without exponent notation, so 1E+3 prints as 1000; these
        // getters are dereferenced directly, so every totals field must be non-null.
        statisticsList.add("订单总额(￥):"+statisticsDTO.getOrderAmount().toPlainString());
        statisticsList.add("退单总额(￥):"+statisticsDTO.getRefundAmount().toPlainString());
        statisticsList.add("优惠总额（￥）:" + statisticsDTO.getTotalDiscountAmount().toPlainString());
        statisticsList.add("用户实付总额（￥）:" + statisticsDTO.getTotalRealPayAmount().toPlainString());
        statisticsList.add("商户实收总额（￥）:" + statisticsDTO.getTotalPaidInAmount().toPlainString());
        statisticsList.add("返佣(￥):"+statisticsDTO.getEarnings().toPlainString());

        Map<String, String> columnMap = new LinkedHashMap<>();
        columnMap.put("rowNumber", "序号");
        columnMap.put("agentName", "运营商");
        columnMap.put("merchantName", "商户名称");
        columnMap.put("orderAmount", "订单金额(￥)");
        columnMap.put("refundAmount", "退单金额(￥)");
        columnMap.put("realPayAmount", "顾客实付(￥)");
        columnMap.put("discountAmount", "优惠(￥)");
        columnMap.put("earnings", "奖励(￥)");
        columnMap.put("typeText", "支付方式");
        columnMap.put("payTime", "支付时间");
        columnMap.put("statusText", "状态");

        List<Map<String, Object>> dataList = new ArrayList<>();
        int rowNumber = 1;
        for(WXPayMerchantOrderDTO dto : dtoList) {
            Map<String, Object> data = new HashMap<>();
            data.put("rowNumber", rowNumber++);
            data.put("agentName", dto.getAgentName());
            data.put("merchantName", dto.getMerchantName());
            data.put("orderAmount", dto.getOrderAmount());
            data.put("refundAmount", dto.getRefundAmount());
            data.put("realPayAmount", dto.getRealPayAmount());
            data.put("discountAmount", dto.getDiscountAmount());
            data.put("earnings", dto.getEarnings());
            // getStatusText reloads the status list on each call, so every row triggers that
            // lookup.
            data.put("typeText", getTypeText(dto.getType()));
            // A null pay time leaves the payTime key out of the row map instead of storing a
            // formatted value.
            if (dto.getPayTime() != null) {
                data.put("payTime", sdf.format(dto.getPayTime()));
            }
            data.put("statusText", getStatusText(dto));
            dataList.add(data);
        }

        return ExcelUtils.createTitleStatisticsHSSFWorkbook(statisticsList, "流水明细", columnMap, dataList);
    }


    /**
     * Maps a pay-type code to its PayEntry name, relabelling code 0 to the fixed WeChat label; a
     * null code gives null.
     */
    public String getTypeText(Byte type) {
        if(type!=null){
            // The PayEntry lookup runs for every non-null code, including 0, before the override
            // replaces its name.
            String typeText = PayEntry.getPayEntry(type.intValue()).name;
            if(type==0){
                typeText = "微信";
            }
            return typeText;
        }
        return null;
    }

    /**
     * 获取支付宝微信支付状态
     * */
    public String getStatusText(WXPayMerchantOrderDTO dto) {
        // The one-element array lets the lambda below assign the result, because captured locals
        // must be effectively final. It starts as the empty string, which is returned when no
        // config entry matches.
        final String [] statusText = {""};
        List<OpenPayStatusDTO> payStatus = orderConfigQuery.selectPayStatus();
        // Scans every entry without stopping, so when several entries share the status value the
        // last one wins; for example, status 2 with an entry of value 2 yields that entry's name.
        payStatus.forEach(item -> {
            if (item.getValue().intValue() == dto.getStatus().byteValue()) {
                statusText[0] = item.getName();
            }
        });
        // 状态为0的订单取订单异常状态文字
        if (dto.getStatus() == 0) {
            // For status 0, the configured name is discarded and replaced by the exception text
            // looked up by the order id.
            statusText[0] = orderConfigQuery.orderIsException(dto.getId());
        }
        return statusText[0];
    }


}
