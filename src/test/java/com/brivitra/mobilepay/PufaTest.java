/*
 * Exercises two bank signing flows, direct and indirect, each with its own application and query
 * service, against rows loaded by @Sql and rolled back after each test. Records are created at
 * status 0, given uploaded photos, sent for platform audit (status 2), and then rejected (3) or
 * sent to the bank through PufaBankClient. The callbacks pufaDirectBack and pufaBack then set
 * status 1 or 3. The query side adds area, bank, industry and pay-type lookups, paged lists scoped
 * to platform, agent or manager, and detail views that resolve area names and photo URLs and
 * decrypt stored fields. The values helpers turn a list or page into one column for comparison.
 */
package com.brivitra.mobilepay;

import com.brivitra.domain.mobilepay.signed.pufa.service.model.CreatePufaBankCommand;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.SubmitPufaBankResult;
import com.brivitra.domain.mobilepay.signed.pufa.service.model.UploadFileResult;
import com.brivitra.mobilepay.application.SignPufaBankDirectApplication;
import com.brivitra.mobilepay.application.SignPufaBankIndirectApplication;
import com.brivitra.mobilepay.application.command.PufaMerchantNotifyCommand;
import com.brivitra.mobilepay.exception.pufa.PufaBankAreaException;
import com.brivitra.mobilepay.exception.pufa.SignPufaBankNotExistException;
import com.brivitra.mobilepay.query.IllegalOperationException;
import com.brivitra.mobilepay.query.PufaAreaLevelType;
import com.brivitra.mobilepay.query.PufaAreaQuery;
import com.brivitra.mobilepay.query.PufaBankQuery;
import com.brivitra.mobilepay.query.PufaIdustryQuery;
import com.brivitra.mobilepay.query.PufaMerchantPayTypeQuery;
import com.brivitra.mobilepay.query.SignPufaBankDirectQuery;
import com.brivitra.mobilepay.query.SignPufaBankIndirectQuery;
import com.brivitra.mobilepay.query.condition.SignPufaBankDirectCondition;
import com.brivitra.mobilepay.query.condition.SignPufaBankIndirectCondition;
import com.brivitra.mobilepay.query.dto.PufaAreaDTO;
import com.brivitra.mobilepay.query.dto.PufaBankDTO;
import com.brivitra.mobilepay.query.dto.PufaIdustryDTO;
import com.brivitra.mobilepay.query.dto.PufaMerchantPayTypeDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankDirectDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankDirectInfoDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankIndirectDTO;
import com.brivitra.mobilepay.query.dto.SignPufaBankIndirectInfoDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.pufa.client.PufaBankClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Pufa bank direct and indirect signing, its lookups, lists and details.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class PufaTest {

    /**
     * The address the direct flow's request must carry. The indirect flow instead sends to a local
     * callback address.
     */
    private static final String GATEWAY = "https://interface.swiftpass.cn/sppay-interface-war/gateway";

    @Autowired
    private SignPufaBankDirectApplication directApplication;
    @Autowired
    private SignPufaBankIndirectApplication indirectApplication;
    @Autowired
    private SignPufaBankDirectQuery directQuery;
    @Autowired
    private SignPufaBankIndirectQuery indirectQuery;
    @Autowired
    private PufaAreaQuery areaQuery;
    @Autowired
    private PufaBankQuery bankQuery;
    @Autowired
    private PufaIdustryQuery idustryQuery;
    @Autowired
    private PufaMerchantPayTypeQuery payTypeQuery;
    /**
     * review(mchId, approved, message) returns the request the client held for that mchId as a
     * map. It also fixes the outcome, and on rejection the message reads back as errMsg.
     */
    @Autowired
    private PufaBankClient pufaBankClient;

    /**
     * Creates one record per flow for merchant 922 from the same command, differing only in
     * signType 9 or 7. Manager 912's direct list then shows the new record ahead of seeded 11103,
     * and the indirect record starts at status 0. A delete through the wrong flow leaves the
     * record in place.
     */
    @Test
    void createAndDeleteInEachFlow() {
        CreatePufaBankCommand direct = command(9);
        directApplication.createPufaBank(direct);
        CreatePufaBankCommand indirect = command(7);
        indirectApplication.createPufaBank(indirect);
        // createPufaBank fills the command's id, which is how the test finds the new record.
        assertEquals(List.of(direct.getId(), 11103L), values(directQuery.searchForBankDirectListByManager(912L, new SignPufaBankDirectCondition()), SignPufaBankDirectDTO::getId));
        SignPufaBankIndirectDTO created = indirectQuery.searchForBankListByManager(912L, new SignPufaBankIndirectCondition()).getItems().get(0);
        assertEquals(indirect.getId(), created.getId());
        assertEquals((byte) 0, created.getStatus());
        assertEquals("6222020000099999", indirectQuery.searchForBankDetailInfo(indirect.getId()).getAccountCode());

        // each flow deletes only its own records
        indirectApplication.deletePudaBank(direct.getId());
        // The total stays 2 because the indirect delete does not touch a direct record's id.
        assertEquals(2, directQuery.searchForBankDirectListByManager(912L, new SignPufaBankDirectCondition()).getTotal());
        directApplication.deletePudaBank(direct.getId());
        indirectApplication.deletePudaBank(indirect.getId());
        assertEquals(1, directQuery.searchForBankDirectListByManager(912L, new SignPufaBankDirectCondition()).getTotal());
        assertEquals(0, indirectQuery.searchForBankListByManager(912L, new SignPufaBankIndirectCondition()).getTotal());
        // A null command fails with NullPointerException, not a domain exception.
        assertThrows(NullPointerException.class, () -> directApplication.createPufaBank(null));
    }

    /**
     * An upload stores the file and writes its key, URL and photo field onto the record. The
     * direct flow takes the field from the MultipartFile's name ("orgPhoto"). The indirect flow
     * takes the field name as an argument and throws IllegalArgumentException for a name it does
     * not know.
     */
    @Test
    void uploadStoresPhotoAndRecordsIt() throws IOException {
        MockMultipartFile file = new MockMultipartFile("orgPhoto", "org.jpg", "image/jpeg", "org".getBytes());
        UploadFileResult direct = directApplication.uploadFile("11101", file.getInputStream(), "org.jpg", file);
        SignPufaBankDirectInfoDTO directInfo = directQuery.searchForBankDirectDetailInfo(11101L);
        // The stored key keeps the original file's extension.
        assertTrue(direct.getOssKey().endsWith(".jpg"));
        assertEquals(direct.getOssKey(), directInfo.getOrgPhotoOss());
        assertEquals(direct.getUrl(), directInfo.getOrgPhotoUrl());
        assertNotNull(directInfo.getOrgPhoto());

        // The indirect upload takes the bytes and a stream separately, the field name second and
        // the record id as a string.
        UploadFileResult indirect = indirectApplication.upload("id".getBytes(), "indentityPhoto", "11102", new ByteArrayInputStream("id".getBytes()), "id.png");
        SignPufaBankIndirectInfoDTO indirectInfo = indirectQuery.searchForBankDetailInfo(11102L);
        assertEquals(indirect.getOssKey(), indirectInfo.getIndentityPhotoOss());
        assertNotNull(indirectInfo.getIndentityPhoto());
        assertThrows(IllegalArgumentException.class, () -> indirectApplication.upload("x".getBytes(), "other", "11102", new ByteArrayInputStream("x".getBytes()), "x.png"));
    }

    /**
     * In both flows, submitInformation moves a record to status 2 and reject stores the reason as
     * remark; the indirect check also shows reject sets status 3. Unknown ids throw each flow's
     * own SignPufaBankNotExistException, and a null id throws NullPointerException.
     */
    @Test
    void submitInformationAndReject() {
        indirectApplication.submitInformation(11102L);
        assertEquals((byte) 2, indirectQuery.searchForBankDetailInfo(11102L).getStatus());
        indirectApplication.reject(11102L, "照片不清晰");
        SignPufaBankIndirectInfoDTO rejected = indirectQuery.searchForBankDetailInfo(11102L);
        assertEquals((byte) 3, rejected.getStatus());
        assertEquals("照片不清晰", rejected.getRemark());

        directApplication.submitInformation(11103L);
        assertEquals((byte) 2, directQuery.searchForBankDirectDetailInfo(11103L).getStatus());
        directApplication.reject(11103L, "行业不符");
        assertEquals("行业不符", directQuery.searchForBankDirectDetailInfo(11103L).getRemark());

        // Fully qualified because the direct flow throws a different class that shares its simple
        // name with the imported one.
        assertThrows(com.brivitra.domain.mobilepay.signed.pufa.service.SignPufaBankNotExistException.class, () -> directApplication.submitInformation(-1L));
        assertThrows(SignPufaBankNotExistException.class, () -> indirectApplication.submitInformation(-1L));
        assertThrows(NullPointerException.class, () -> indirectApplication.submitInformation(null));
    }

    /**
     * Submits direct record 11101 after a licence upload. The held request carries the gateway
     * address, the partner and a signature, with tel and account code in plain text.
     * pufaDirectBack with 1 or 0 sets status 1 or 3. Record 11103 lacks an account code, so the
     * bank refuses it, and the record goes to status 3 and stores the same errMsg.
     */
    @Test
    void submitDirectThroughGatewayAndCallback() throws IOException {
        MockMultipartFile licence = new MockMultipartFile("licensePhoto", "l.jpg", "image/jpeg", "licence".getBytes());
        // The licence goes up first; in the indirect test, a record without a licence picture is
        // refused.
        directApplication.uploadFile("11101", licence.getInputStream(), "l.jpg", licence);
        SubmitPufaBankResult result = directApplication.submitToPufaBank(11101L);
        assertTrue(result.isSuccess());
        // The bank's mchId is stored on the record, and review looks up the request by it.
        assertEquals(result.getMchId(), directQuery.searchForBankDirectDetailInfo(11101L).getMchId());
        Map<String, Object> held = pufaBankClient.review(result.getMchId(), true, null);
        assertEquals(GATEWAY, held.get("address"));
        assertEquals("105510000001", held.get("partner"));
        assertNotNull(held.get("sign"));
        // 11101 stores tel and account code encrypted: Pufa gets them plain
        assertEquals(List.of("13800011101", "6222020000011101"), List.of(held.get("tel"), held.get("accountCode")));

        // The direct callback is keyed by record id with an int flag: 1 approves and 0 rejects.
        directApplication.pufaDirectBack(11101L, 1);
        assertEquals((byte) 1, directQuery.searchForBankDirectDetailInfo(11101L).getStatus());
        directApplication.pufaDirectBack(11101L, 0);
        assertEquals((byte) 3, directQuery.searchForBankDirectDetailInfo(11101L).getStatus());

        // Pufa refuses an application without account code: the record is rejected with its reason
        SubmitPufaBankResult refused = directApplication.submitToPufaBank(11103L);
        assertFalse(refused.isSuccess());
        SignPufaBankDirectInfoDTO info = directQuery.searchForBankDirectDetailInfo(11103L);
        assertEquals((byte) 3, info.getStatus());
        assertEquals(refused.getErrMsg(), info.getErrMsg());
        assertTrue(info.getErrMsg().contains("accountCode"));
        assertThrows(NullPointerException.class, () -> directApplication.submitToPufaBank(null));
    }

    /**
     * Indirect submission goes to a local callback address. The notify command carries the bank's
     * mchId, not the record id. pufaBack sets status 3 with errMsg when isSuccess is 0, and status
     * 1 when it is 1, even after a rejection.
     */
    @Test
    void submitIndirectAndCallback() {
        indirectApplication.upload("licence".getBytes(), "licensePhoto", "11102", new ByteArrayInputStream("licence".getBytes()), "l.jpg");
        SubmitPufaBankResult result = indirectApplication.submitToPufaBank(11102L);
        Map<String, Object> held = pufaBankClient.review(result.getMchId(), false, "营业执照不清晰");
        assertEquals("http://localhost/pufa/merchant", held.get("address"));

        PufaMerchantNotifyCommand notify = new PufaMerchantNotifyCommand();
        notify.setMerchantId(result.getMchId());
        notify.setIsSuccess(0);
        // The errMsg comes from what review held, so it is the message given to review above.
        notify.setErrMsg((String) held.get("errMsg"));
        indirectApplication.pufaBack(notify);
        SignPufaBankIndirectInfoDTO info = indirectQuery.searchForBankDetailInfo(11102L);
        assertEquals((byte) 3, info.getStatus());
        assertEquals("营业执照不清晰", info.getErrMsg());
        notify.setIsSuccess(1);
        indirectApplication.pufaBack(notify);
        assertEquals((byte) 1, indirectQuery.searchForBankDetailInfo(11102L).getStatus());

        // no licence picture at Pufa yet
        assertFalse(indirectApplication.submitToPufaBank(11101L).isSuccess());
    }

    /**
     * Area lookups resolve by parent id: all provinces, the cities under 110000 and the counties
     * under 110100. searchForProvinceOrCityByDistrict returns the city row for 110100 at CITY
     * level. It throws PufaBankAreaException for 110100 at PROVINCE level and for 320100 at CITY
     * level.
     */
    @Test
    void areasBanksIndustriesAndPayTypes() {
        assertEquals(List.of("北京市"), values(areaQuery.searchForProvinceListAll(), PufaAreaDTO::getName));
        assertEquals(List.of("110100"), values(areaQuery.searchForCityListByDistrict("110000"), PufaAreaDTO::getId));
        assertEquals(List.of("东城区", "西城区"), values(areaQuery.searchForCountyListByDistrict("110100"), PufaAreaDTO::getName));
        assertEquals("北京市", areaQuery.searchForProvinceOrCityByDistrict("110100", PufaAreaLevelType.CITY).getName());
        assertThrows(PufaBankAreaException.class, () -> areaQuery.searchForProvinceOrCityByDistrict("110100", PufaAreaLevelType.PROVINCE));
        assertThrows(PufaBankAreaException.class, () -> areaQuery.searchForProvinceOrCityByDistrict("320100", PufaAreaLevelType.CITY));

        // Banks are compared by numeric id and industries by name, each in the order the query
        // returns.
        assertEquals(List.of(102, 310), values(bankQuery.searchForBankListAll(), PufaBankDTO::getId));
        assertEquals(List.of("餐饮", "超市"), values(idustryQuery.searchForIdustryListAll(), PufaIdustryDTO::getName));

        // Pay types are read for one record. The first row's bill rate is a double compared
        // exactly with 0.003.
        List<PufaMerchantPayTypeDTO> payTypes = payTypeQuery.searchPayTypeList(11102L);
        assertEquals(List.of("微信扫码", "支付宝扫码"), values(payTypes, PufaMerchantPayTypeDTO::getPayTypeName));
        assertEquals(0.003, payTypes.get(0).getUpdateBillRate());
    }

    /**
     * Checks paged lists in three scopes. At page size 1 the platform direct list has total 2,
     * with 11103 on page 1 and 11101 on page 2. Agent 901's direct list holds only 11101, and the
     * status and name filters together match one record. The indirect record 11102 shows for the
     * platform, agent 901 and manager 911, but not for agent 902.
     */
    @Test
    void pageListsInEachScope() {
        SignPufaBankDirectCondition direct = new SignPufaBankDirectCondition();
        direct.setPageSize(1);
        PagingResult<SignPufaBankDirectDTO> page = directQuery.searchForBankDirectList(direct);
        assertEquals(2, page.getTotal());
        assertEquals(List.of(11103L), values(page, SignPufaBankDirectDTO::getId));
        // pageNumber counts from 1, so page 2 at size 1 holds the second record.
        direct.setPageNumber(2);
        SignPufaBankDirectDTO row = directQuery.searchForBankDirectList(direct).getItems().get(0);
        assertEquals("甲商户", row.getMerchantName());
        assertEquals("一级代理", row.getAgentName());
        assertEquals("审核员甲", row.getManagerName());
        assertEquals(List.of(11101L), values(directQuery.searchForBankDirectListByAgent(901L, new SignPufaBankDirectCondition()), SignPufaBankDirectDTO::getId));
        direct.setPageNumber(1);
        // Status 0 plus the name fragment "乙" leaves one direct record.
        direct.setStatus((byte) 0);
        direct.setMerchantName("乙");
        assertEquals(1, directQuery.searchForBankDirectList(direct).getTotal());

        SignPufaBankIndirectCondition indirect = new SignPufaBankIndirectCondition();
        // An empty condition returns every indirect record visible in that scope.
        assertEquals(List.of(11102L), values(indirectQuery.searchForBankList(indirect), SignPufaBankIndirectDTO::getId));
        assertEquals(List.of(11102L), values(indirectQuery.searchForBankListByAgent(901L, indirect), SignPufaBankIndirectDTO::getId));
        assertEquals(List.of(11102L), values(indirectQuery.searchForBankListByManager(911L, indirect), SignPufaBankIndirectDTO::getId));
        assertTrue(indirectQuery.searchForBankListByAgent(902L, indirect).getItems().isEmpty());
    }

    /**
     * Detail views fill area names from codes and build photo URLs from stored file names under a
     * base URL. They join several licence photos with ';' and decrypt tel and account code. A
     * missing record throws NullPointerException. The agent and manager variants throw
     * IllegalOperationException when the caller is not the one linked to the record's merchant.
     */
    @Test
    void detailsWithAreaNamesPhotoUrlsAndDecryptedFields() {
        SignPufaBankDirectInfoDTO direct = directQuery.searchForBankDirectDetailInfo(11101L);
        assertEquals("北京市", direct.getProvinceName());
        assertEquals("北京市", direct.getCityName());
        assertEquals("北京市", direct.getAccountProvinceName());
        assertEquals("北京市", direct.getAccountCityName());
        assertEquals("http://localhost/upload/id.jpg", direct.getIndentityPhotoUrl());
        // Two stored licence files give two URLs joined by ';' in a single string.
        assertEquals("http://localhost/upload/l1.jpg;http://localhost/upload/l2.jpg", direct.getLicensePhotoUrl());
        assertEquals("13800011101", direct.getTel());
        assertEquals("6222020000011101", direct.getAccountCode());

        SignPufaBankIndirectInfoDTO indirect = indirectQuery.searchForBankDetailInfoByAgent(901L, 11102L);
        assertEquals("北京市", indirect.getCityName());
        assertEquals("13900011102", indirect.getTel());
        // industrId comes back as an int.
        assertEquals(161215020, indirect.getIndustrId());
        assertThrows(NullPointerException.class, () -> directQuery.searchForBankDirectDetailInfo(-1L));

        // agents and managers read only their own merchants' records
        assertEquals("13900011102", indirectQuery.searchForBankDetailInfoByManager(911L, 11102L).getTel());
        assertEquals("13800011101", directQuery.searchForBankDirectDetailInfoByManager(911L, 11101L).getTel());
        assertThrows(IllegalOperationException.class, () -> directQuery.searchForBankDirectDetailInfoByAgent(902L, 11101L));
        assertThrows(IllegalOperationException.class, () -> directQuery.searchForBankDirectDetailInfoByManager(912L, 11101L));
        assertThrows(IllegalOperationException.class, () -> indirectQuery.searchForBankDetailInfoByAgent(902L, 11102L));
        assertThrows(IllegalOperationException.class, () -> indirectQuery.searchForBankDetailInfoByManager(912L, 11102L));
    }

    /**
     * Builds the create command used by both flows for merchant 922. Only signType differs, and id
     * is left unset for createPufaBank to fill.
     */
    private static CreatePufaBankCommand command(int signType) {
        CreatePufaBankCommand command = new CreatePufaBankCommand();
        command.setMerchantId(922L);
        command.setSignType(signType);
        command.setName("浦发乙商户有限公司");
        command.setMerchantShortName("浦发乙");
        command.setIndustrId(161215010);
        command.setAccountCode("6222020000099999");
        command.setBankId(102);
        command.setAccountName("浦发乙");
        return command;
    }

    /**
     * Maps each item through field in order, so results can be compared with List.of.
     */
    private static <T, R> List<R> values(List<T> items, Function<T, R> field) {
        return items.stream().map(field).collect(Collectors.toList());
    }

    /**
     * Does the same for the items of one page; the page's total is not part of the result.
     */
    private static <T, R> List<R> values(PagingResult<T> page, Function<T, R> field) {
        return values(page.getItems(), field);
    }
}
