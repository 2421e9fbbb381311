/*
 * Integration tests that boot the whole application and run the SQL data file before each test
 * method. @Transactional rolls each test back, so tests do not see each other's writes. Ids such
 * as agents 901 and 902, manager 911, and merchants 3041 and 3043 must match the rows in that data
 * file. Query services are injected and called directly, and their results are checked field by
 * field, including how paging, role codes and ownership change what comes back.
 */
package com.brivitra.mobilepay;

import com.brivitra.mobilepay.query.AIQuery;
import com.brivitra.mobilepay.query.AliIsvQuery;
import com.brivitra.mobilepay.query.AliPayMerchantNotExistException;
import com.brivitra.mobilepay.query.AliPayMerchantQuery;
import com.brivitra.mobilepay.query.IllegalOperationException;
import com.brivitra.mobilepay.query.SignAliAuthMerchantQuery;
import com.brivitra.mobilepay.query.condition.AilAuthMerchantQueryCondition;
import com.brivitra.mobilepay.query.condition.AliPayAgentQueryMerchantCondition;
import com.brivitra.mobilepay.query.condition.AliPayMerchantQueryCondition;
import com.brivitra.mobilepay.query.condition.PictureDiscernCondition;
import com.brivitra.mobilepay.query.dto.AliAuthMerchantListDTO;
import com.brivitra.mobilepay.query.dto.AliCategoryDetailInfoDTO;
import com.brivitra.mobilepay.query.dto.AliISVDTO;
import com.brivitra.mobilepay.query.dto.AliPayMerchantListDTO;
import com.brivitra.mobilepay.query.dto.MerchantRegionInfoDTO;
import com.brivitra.mobilepay.query.dto.PictureDiscernDTO;
import com.brivitra.mobilepay.query.dto.RejectReasonDto;
import com.brivitra.partner.platform.common.basic.PagingResult;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Alipay merchant, ISV, region and category queries, Alipay authorisation records and picture
 * recognition.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class AlipayTest {

    @Autowired
    private AIQuery aiQuery;
    @Autowired
    private AliIsvQuery aliIsvQuery;
    @Autowired
    private AliPayMerchantQuery aliPayMerchantQuery;
    @Autowired
    private SignAliAuthMerchantQuery signAliAuthMerchantQuery;

    /**
     * Wraps the text as the bytes of an upload named photo.jpg and sends it to imageDiscern. The
     * assertions show that the type picks the reading: 1 is the ID card front, 2 the back, 3 a
     * bank card and 4 a business licence.
     */
    private PictureDiscernDTO discern(String type, String text) {
        PictureDiscernCondition condition = new PictureDiscernCondition();
        condition.setType(type);
        condition.setFile(new MockMultipartFile("file", "photo.jpg", "image/jpeg", text.getBytes(StandardCharsets.UTF_8)));
        return aiQuery.imageDiscern(condition);
    }

    @Test
    void imageDiscernAndUpload() {
        // Each labelled line of the text has to land in its own field of the result.
        PictureDiscernDTO front = discern("1", "姓名:张三\n民族:汉\n住址:北京市东城区\n公民身份号码:110101199001011234\n性别:男\n出生:19900101");
        assertEquals(List.of("张三", "汉", "北京市东城区", "110101199001011234", "男", "19900101"),
                List.of(front.getName(), front.getEthnic(), front.getAddress(), front.getIdNumber(), front.getSex(), front.getBirthday()));
        // The uploaded file's link keeps the .jpg extension, and previewLink is that link with a
        // prefix, so it ends with the link.
        assertTrue(front.getLink().endsWith(".jpg"));
        assertTrue(front.getPreviewLink().endsWith(front.getLink()));

        // A dotted validity range is split at the hyphen into a start and an end, each returned in
        // dashed form.
        PictureDiscernDTO back = discern("2", "有效期限:2010.01.01-2020.01.01\n签发机关:北京市公安局");
        assertEquals(List.of("2010-01-01", "2020-01-01", "北京市公安局"),
                List.of(back.getCertificatesStartTime(), back.getCertificatesEndTime(), back.getIssuingAuthority()));

        assertEquals("6222020200112233445", discern("3", "银行卡号:6222020200112233445").getBankCardNumber());

        // Licence dates come back as written, and an open-ended term returns the literal word
        // after 至 as its end.
        PictureDiscernDTO licence = discern("4", "营业期限:2015年01月01日至长期\n纳税人识别号:91110101MA00000000\n公司类型:有限责任公司\n"
                + "公司名称:甲公司\n注册时间:2015年01月01日\n注册地址:北京市\n经营范围:零售");
        assertEquals(List.of("2015年01月01日", "长期", "91110101MA00000000", "有限责任公司", "甲公司", "2015年01月01日", "北京市", "零售"),
                List.of(licence.getBusinessLicenseStartTime(), licence.getBusinessLicenseEndTime(), licence.getCompanyTaxNo(),
                        licence.getCompanyType(), licence.getCompanyName(), licence.getEstablishTime(), licence.getCompanyAddress(),
                        licence.getBusinessScope()));

        // nothing recognised: only the upload links
        PictureDiscernDTO blank = discern("1", "no text");
        // With nothing recognised, the fields stay null but the file is still stored.
        assertNull(blank.getName());
        assertTrue(blank.getLink().endsWith(".jpg"));

        // uploadFile must throw NullPointerException when its third argument is null, even for an
        // empty stream.
        assertThrows(NullPointerException.class, () -> aiQuery.uploadFile(new ByteArrayInputStream(new byte[0]), new byte[0], null));
    }

    @Test
    void isvLists() {
        List<String> names = List.of("服务商甲", "服务商乙");
        // Both services must list the ISV names from the data file; containsAll allows extra rows
        // and any order.
        assertTrue(aliIsvQuery.getISVList().stream().map(AliISVDTO::getName).collect(Collectors.toList()).containsAll(names));
        assertTrue(aliPayMerchantQuery.getISV().stream().map(AliISVDTO::getName).collect(Collectors.toList()).containsAll(names));
    }

    @Test
    void merchantPages() {
        AliPayMerchantQueryCondition condition = new AliPayMerchantQueryCondition();
        condition.setAgentId(901L);
        condition.setManagerId(911L);
        // Agent 901 with manager 911 has exactly one merchant, and agent name, ISV name and shop
        // id are joined onto it.
        PagingResult<AliPayMerchantListDTO> own = aliPayMerchantQuery.searchForPage(condition);
        assertEquals(1, own.getTotal());
        AliPayMerchantListDTO item = own.getItems().get(0);
        assertEquals(List.of("甲商户", "一级代理", "服务商甲", "S3041"),
                List.of(item.getMerchantName(), item.getAgentName(), item.getIsvName(), item.getShopId()));
        assertEquals((byte) 3, item.getSignStatus());
        // The rate limit 0.006 is compared as an exact double, so it must match the stored value
        // exactly.
        assertEquals(0.006, item.getAliProraraLimit());
        // This merchant has no sub-agent, so subAgentName stays null.
        assertNull(item.getSubAgentName());

        // another agent's merchants: none for a manager of his own, all for an auditor (0001)
        condition.setAgentId(902L);
        // Manager 911 with agent 902 matches no merchants.
        assertEquals(0, aliPayMerchantQuery.searchForPage(condition).getTotal());
        // Role 0001 widens the scope. With pageSize 1, total still counts both matches while items
        // holds one, because total is counted across all pages.
        condition.setRoleType("0001");
        condition.setPageSize(1);
        own = aliPayMerchantQuery.searchForPage(condition);
        assertEquals(2, own.getTotal());
        assertEquals(1, own.getItems().size());
        // Sign status 0 matches neither row, giving total 0 and an empty item list rather than
        // null.
        condition.setSignStatusList(List.of((byte) 0));
        own = aliPayMerchantQuery.searchForPage(condition);
        assertEquals(0, own.getTotal());
        assertTrue(own.getItems().isEmpty());

        AliPayMerchantQueryCondition sub = new AliPayMerchantQueryCondition();
        sub.setAgentId(901L);
        sub.setSignStatusList(List.of((byte) 2));
        // Starting from upper agent 901, this search finds merchants of its sub-agents, here one
        // with status 2, and also fills subAgentName.
        PagingResult<AliPayMerchantListDTO> subPage = aliPayMerchantQuery.searchSubAgentAliPayMerchantForPage(sub);
        assertEquals(1, subPage.getTotal());
        assertEquals(List.of("乙商户", "一级代理", "二级代理"), List.of(subPage.getItems().get(0).getMerchantName(),
                subPage.getItems().get(0).getAgentName(), subPage.getItems().get(0).getSubAgentName()));
        // A sub-agent name that matches nothing gives an empty page.
        sub.setSubAgentName("不存在");
        assertTrue(aliPayMerchantQuery.searchSubAgentAliPayMerchantForPage(sub).getItems().isEmpty());
    }

    /**
     * Builds a detail request; a null agentId or managerId leaves that side of the ownership check
     * out.
     */
    private AliPayAgentQueryMerchantCondition detail(Long id, Long agentId, Long managerId) {
        AliPayAgentQueryMerchantCondition condition = new AliPayAgentQueryMerchantCondition();
        condition.setId(id);
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        return condition;
    }

    @Test
    void merchantDetailWithOwnership() {
        // The owner with its manager, no owner at all, or agent 902 alone on its merchant 3043 can
        // each read the detail.
        assertEquals("13800138000", aliPayMerchantQuery.searchInfoById(detail(3041L, 901L, 911L)).getNotifyMobile());
        assertEquals("S3041", aliPayMerchantQuery.searchInfoById(detail(3041L, null, null)).getShopId());
        assertEquals("13900139000", aliPayMerchantQuery.searchInfoById(detail(3043L, 902L, null)).getNotifyMobile());

        // Merchant 3041 belongs to agent 901 and manager 911, so another agent or another manager
        // gets IllegalOperationException, while an unknown id gets
        // AliPayMerchantNotExistException.
        assertThrows(IllegalOperationException.class, () -> aliPayMerchantQuery.searchInfoById(detail(3041L, 902L, null)));
        assertThrows(IllegalOperationException.class, () -> aliPayMerchantQuery.searchInfoById(detail(3041L, 901L, 912L)));
        assertThrows(AliPayMerchantNotExistException.class, () -> aliPayMerchantQuery.searchInfoById(detail(-1L, null, null)));
    }

    @Test
    void regionsAndCategories() {
        // getCityName joins the names from the top region down to the given one with "/", so
        // region 3 gives two parts and its child 4 gives three.
        assertEquals("北京市/北京市", aliPayMerchantQuery.getCityName(3));
        assertEquals("北京市/北京市/东城区", aliPayMerchantQuery.getCityName(4));
        // getCityCode lists the direct children in order, and an unknown parent gives an empty
        // list, not null.
        assertEquals(List.of("东城区", "西城区"),
                aliPayMerchantQuery.getCityCode(3).stream().map(MerchantRegionInfoDTO::getName).collect(Collectors.toList()));
        assertTrue(aliPayMerchantQuery.getCityCode(-1).isEmpty());

        // Category names are joined the same way down to the given code, and an unknown code
        // returns null.
        assertEquals("美食/中餐", aliPayMerchantQuery.getCategoryName("2015050700000001"));
        assertEquals("美食/中餐/川菜", aliPayMerchantQuery.getCategoryName("2015050700000010"));
        assertNull(aliPayMerchantQuery.getCategoryName("none"));

        // getCateDetail gives the row with its parent id 2; for an unknown code it still returns
        // an object, with a null name.
        AliCategoryDetailInfoDTO detail = aliPayMerchantQuery.getCateDetail("2015050700000010");
        assertEquals("川菜", detail.getName());
        assertEquals(2L, detail.getpId());
        assertNull(aliPayMerchantQuery.getCateDetail("none").getName());
        // getShopType(1) returns only the direct child of category 1, so the deeper category under
        // it is left out.
        assertEquals(List.of("中餐"),
                aliPayMerchantQuery.getShopType(1L).stream().map(AliCategoryDetailInfoDTO::getName).collect(Collectors.toList()));
    }

    @Test
    void openingStatusAndRejectReason() {
        // An existing merchant reports its status 3, and an unknown merchant id reports 0 instead
        // of throwing.
        assertEquals((byte) 3, aliPayMerchantQuery.searchInfoByMerchantId(921L).getStatus());
        assertEquals((byte) 0, aliPayMerchantQuery.searchInfoByMerchantId(-1L).getStatus());

        RejectReasonDto reason = aliPayMerchantQuery.getRejectReason(922L);
        assertEquals("营业执照不清晰", reason.getRejectReason());
        // The time is formatted as date plus time of day to compare it to the second.
        assertEquals("2026-01-02 03:04:05", String.format("%tF %<tT", reason.getRejectTime()));
        // Merchant 921 has a record but no reason, so the reason is null; an unknown merchant
        // throws, unlike the status lookup above.
        assertNull(aliPayMerchantQuery.getRejectReason(921L).getRejectReason());
        assertThrows(AliPayMerchantNotExistException.class, () -> aliPayMerchantQuery.getRejectReason(-1L));
    }

    @Test
    void authRecordPage() {
        AilAuthMerchantQueryCondition condition = new AilAuthMerchantQueryCondition();
        condition.setAgentId(902L);
        PagingResult<AliAuthMerchantListDTO> page = signAliAuthMerchantQuery.searchForPage(condition);
        // Agent 902 has two authorisation records. The first one carries record, merchant and ISV
        // ids together with names joined from the merchant and ISV rows.
        assertEquals(2, page.getTotal());
        AliAuthMerchantListDTO first = page.getItems().get(0);
        assertEquals(List.of(3053L, 923L, 3031L), List.of(first.getId(), first.getMerchantId(), first.getIsvId()));
        assertEquals(List.of("丙商户", "服务商甲"), List.of(first.getMerchantName(), first.getIsvName()));

        condition.setManagerId(911L);
        // Adding manager 911 empties the result, so the manager filter narrows within the agent.
        assertEquals(0, signAliAuthMerchantQuery.searchForPage(condition).getTotal());
        // With no agent or manager, merchantName acts as a partial match: the bare word 商户 finds
        // 乙商户 among the status-0 records.
        condition.setAgentId(null);
        condition.setManagerId(null);
        condition.setMerchantName("商户");
        condition.setSignStatusList(List.of((byte) 0));
        assertEquals("乙商户", signAliAuthMerchantQuery.searchForPage(condition).getItems().get(0).getMerchantName());
        condition.setMerchantName("不存在");
        // A name matching nothing gives an empty item list.
        assertTrue(signAliAuthMerchantQuery.searchForPage(condition).getItems().isEmpty());
    }
}
