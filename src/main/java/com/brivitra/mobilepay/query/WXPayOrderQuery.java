/*
 * Builds a paged listing of WeChat pay orders with summary totals. The mapper's count decides
 * whether rows and statistics are fetched at all. Each fetched row is then filled in place with
 * display text for status and entry type, and with formatted amount and earnings strings. The Page
 * always carries the condition's size and number plus the raw count.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.mobilepay.signed.wx.model.WXOrderStatus;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.mobilepay.dal.mapper.WXPayOrderCommonMapper;
import com.brivitra.mobilepay.query.condition.WXPayOrderQueryCondition;
import com.brivitra.mobilepay.query.dto.WXPayOrderCommonDTO;
import com.brivitra.mobilepay.query.dto.WXPayOrderQueryDTO;
import com.brivitra.mobilepay.query.dto.WXPayOrderStatisticsDTO;
import com.brivitra.partner.platform.common.basic.Page;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WXPayOrderQuery{
    @Autowired
    WXPayOrderCommonMapper wxPayOrderCommonMapper;

    /**
     * Issues up to three mapper calls with the same condition: the count, then rows and statistics
     * only when the count is non-null and non-zero.
     */
    public WXPayOrderQueryDTO queryWXPayOrderList(WXPayOrderQueryCondition condition) {
        WXPayOrderQueryDTO wxPayOrderQueryDTO = new WXPayOrderQueryDTO();
        Integer totalCount = this.wxPayOrderCommonMapper.searchBusinessCount(condition);
        Page page = new Page();
        page.setPageSize(condition.getPageSize());
        page.setPageNumber(condition.getPageNumber());
        page.setTotal(totalCount);
        wxPayOrderQueryDTO.setPage(page);
        // With a null or zero count the DTO carries only the page, and the row list and statistics
        // stay unset, so callers must handle both being absent.
        if (totalCount != null && totalCount != 0) {
            List<WXPayOrderCommonDTO> commonLists = this.wxPayOrderCommonMapper.searchBusiness(condition);
            WXPayOrderStatisticsDTO statistics = this.wxPayOrderCommonMapper.statisticsBusiness(condition);
            // Rounding is HALF_UP: a null sum becomes "0.000000" with six
            // places, while a real sum is cut to two, e.g. 12.345 becomes 12.35.
            statistics.setAmount(statistics.getOrderAmount() == null ? BigDecimal.valueOf(0L).setScale(6, RoundingMode.HALF_UP) : statistics.getOrderAmount().setScale(2, RoundingMode.HALF_UP));
            // Rows are formatted in place, so the list placed on the DTO below is the same,
            // already formatted list.
            this.handleWXPayOrderCommon(commonLists);
            // A null order count becomes 0; otherwise the value is narrowed with intValue.
            statistics.setTotalOrderCount(statistics.getTotalOrderCount() == null ? 0 : statistics.getTotalOrderCount().intValue());
            wxPayOrderQueryDTO.setAgentWXPayOrderCommon(statistics);
            wxPayOrderQueryDTO.setAgentWXPayOrderCommons(commonLists);
        }

        return wxPayOrderQueryDTO;
    }

    /**
     * Mutates each row of the given list; a null or empty list is left untouched.
     */
    private void handleWXPayOrderCommon(List<WXPayOrderCommonDTO> commonLists) {
        if (commonLists != null && !commonLists.isEmpty()) {
            Iterator<WXPayOrderCommonDTO> iterator = commonLists.iterator();

            while(iterator.hasNext()) {
                WXPayOrderCommonDTO payOrder = iterator.next();
                if (payOrder.getStatus() != null) {
                    // Status is narrowed to a byte before lookup, and a code with no matching
                    // WXOrderStatus gets the same unknown-status text as a null status.
                    WXOrderStatus orderStatus = WXOrderStatus.getOrderStatus(payOrder.getStatus().byteValue());
                    payOrder.setStatusText(orderStatus == null ? "未知状态" : orderStatus.getText());
                } else {
                    payOrder.setStatusText("未知状态");
                }

                if (payOrder.getType() != null) {
                    PayEntry payEntry = PayEntry.getPayEntry(payOrder.getType().intValue());
                    // An unmatched type code yields an empty string here, whereas a null type
                    // below yields the unknown-status text.
                    payOrder.setTypeText(payEntry == null ? "" : payEntry.name);
                } else {
                    payOrder.setTypeText("未知状态");
                }

                // Amount is kept at two places, e.g. 12.345 gives "12.35", while a null amount
                // gives "0.000000".
                payOrder.setAmount(payOrder.getOrderAmount() == null ? BigDecimal.valueOf(0L).setScale(6, RoundingMode.HALF_UP).toString() : payOrder.getOrderAmount().setScale(2, RoundingMode.HALF_UP).toString());
                // Earnings are re-parsed and written back with six places, e.g. "1.2" becomes
                // "1.200000"; a null gets the six-place zero.
                payOrder.setEarnings(payOrder.getEarnings() == null ? BigDecimal.valueOf(0L).setScale(6, RoundingMode.HALF_UP).toString() : (new BigDecimal(payOrder.getEarnings())).setScale(6, RoundingMode.HALF_UP).toString());
            }
        }

    }
}
