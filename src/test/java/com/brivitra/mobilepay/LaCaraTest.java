/*
 * Tests LaCara direct and indirect signing in one Spring Boot context, each test in a transaction
 * over test-data.sql. Records are written through the two application services, then read back
 * through SignLaCaraRepository for domain status fields or through the query beans for list and
 * detail DTOs. Photo fields are set and read by property name with Spring's BeanWrapper, driven by
 * the PHOTOS list. The injected LakalaMerchantClient builds the review notifications that are
 * handed to lacaraBack, so a test can walk a record through submission, rejection and approval.
 */
package com.brivitra.mobilepay;

import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCara;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCara.LaCaraStatus;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCara.Status;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraId;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraRepository;
import com.brivitra.domain.mobilepay.signed.lacara.model.SignLaCaraStatusException;
import com.brivitra.domain.mobilepay.signed.lacara.service.model.UploadResult;
import com.brivitra.domain.mobilepay.signed.pufa.model.SignPufaBankStatusException;
import com.brivitra.mobilepay.application.SignLaCaraDirectApplication;
import com.brivitra.mobilepay.application.SignLaCaraIndirectApplication;
import com.brivitra.mobilepay.application.command.SignLaCaraCreateCommand;
import com.brivitra.mobilepay.query.LaCaraDeviceQuery;
import com.brivitra.mobilepay.query.SignLaCaraDirectQuery;
import com.brivitra.mobilepay.query.SignLaCaraIndirectQuery;
import com.brivitra.mobilepay.query.condition.SignLaCaraQueryCondition;
import com.brivitra.mobilepay.query.dto.LaCaraDeviceDTO;
import com.brivitra.mobilepay.query.dto.SignLaCaraInfoDTO;
import com.brivitra.mobilepay.query.dto.SignLaCaraListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.polypay.poly.LakalaMerchantClient;
import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * LaCara direct and indirect signing, their lists, details and devices.
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class LaCaraTest {

    /**
     * Base property names; each needs an Oss property on the command, and Oss and Url properties
     * on the detail DTO, so renaming any of them breaks the reflective reads and writes here.
     */
    private static final List<String> PHOTOS = List.of("businessLicense", "taxRegistration", "idCard", "bankCard",
            "storeFront", "storeCheckstand", "storeInfo", "greement", "special");

    /**
     * Upload payload; the stored file is read back and compared byte for byte.
     */
    private static final byte[] PHOTO = "照片".getBytes(StandardCharsets.UTF_8);

    @Autowired
    private SignLaCaraDirectApplication direct;
    @Autowired
    private SignLaCaraIndirectApplication indirect;
    @Autowired
    private SignLaCaraDirectQuery directQuery;
    @Autowired
    private SignLaCaraIndirectQuery indirectQuery;
    @Autowired
    private LaCaraDeviceQuery laCaraDeviceQuery;
    @Autowired
    private SignLaCaraRepository signLaCaraRepository;
    @Autowired
    private LakalaMerchantClient lakala;
    /**
     * Directory where uploads are written; returned storage keys are resolved against it.
     */
    @Value("${upload.folder}")
    private Path folder;
    /**
     * Prefix that detail and upload results put before a storage key to form its URL.
     */
    @Value("${upload.base-url}")
    private String baseUrl;

    private SignLaCara record(long id) {
        return signLaCaraRepository.fromId(new SignLaCaraId(id));
    }

    /**
     * Every photo field holds its own name: media id "m-name", storage key "name.jpg".
     */
    private SignLaCaraCreateCommand command(long id) {
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        command.setId(id);
        // Special status 1 is saved and read back in the detail test.
        command.setSpecialStatus((byte) 1);
        BeanWrapper w = new BeanWrapperImpl(command);
        PHOTOS.forEach(p -> {
            w.setPropertyValue(p, "m-" + p);
            w.setPropertyValue(p + "Oss", p + ".jpg");
        });
        // Replaces the agreement key with two keys split by a semicolon; the detail expands each
        // one and joins the URLs the same way.
        command.setGreementOss("g1.jpg;g2.jpg");
        return command;
    }

    @Test
    void uploadStoresThePhotoAndGivesLaCarasMediaId() throws Exception {
        // Both flows store the bytes under the returned key inside the upload folder and return a
        // URL made of base URL plus key.
        for (UploadResult r : List.of(direct.uploadDirect(new ByteArrayInputStream(PHOTO), PHOTO, "门头.jpg"),
                indirect.upload(new ByteArrayInputStream(PHOTO), PHOTO, "门头.jpg"))) {
            assertNotNull(r.getMediaId());
            assertTrue(r.getOssId().endsWith(".jpg"));
            assertArrayEquals(PHOTO, Files.readAllBytes(folder.resolve(r.getOssId())));
            assertEquals(baseUrl + r.getOssId(), r.getUrl());
        }
        // A null file name raises NullPointerException carrying this message in both flows.
        assertEquals("文件名不能为空", assertThrows(NullPointerException.class,
                () -> direct.uploadDirect(new ByteArrayInputStream(PHOTO), PHOTO, null)).getMessage());
        assertEquals("文件名不能为空", assertThrows(NullPointerException.class,
                () -> indirect.upload(new ByteArrayInputStream(PHOTO), PHOTO, null)).getMessage());
    }

    @Test
    void savedPhotosShowInTheDetailWithTheirUrls() {
        // Saving the command leaves both records in CHECKING, compared as its ordinal in a byte.
        direct.createLaCara(command(8101L));
        indirect.createLaCara(command(8201L));
        for (SignLaCaraInfoDTO dto : List.of(directQuery.searchLaCaraDetailInfo(8101L),
                indirectQuery.searchLaCaraDetailInfo(8201L))) {
            assertEquals((byte) Status.CHECKING.ordinal(), dto.getStatus());
            assertEquals((byte) 1, dto.getSpecialStatus());
            BeanWrapper w = new BeanWrapperImpl(dto);
            for (String p : PHOTOS) {
                assertEquals("m-" + p, w.getPropertyValue(p));
                // The agreement field holds two keys, so it is checked by the joined URL assertion
                // below instead.
                if (!p.equals("greement")) {
                    assertEquals(p + ".jpg", w.getPropertyValue(p + "Oss"));
                    assertEquals(baseUrl + p + ".jpg", w.getPropertyValue(p + "Url"));
                }
            }
            assertEquals(baseUrl + "g1.jpg;" + baseUrl + "g2.jpg", dto.getGreementUrl());
        }
        // blank keys get no URL; each flow sees its own records only
        assertNull(directQuery.searchLaCaraDetailInfo(8102L).getTaxRegistrationUrl());
        // Asking one flow for the other flow's record throws NullPointerException rather than
        // returning null.
        assertThrows(NullPointerException.class, () -> directQuery.searchLaCaraDetailInfo(8201L));
        assertThrows(NullPointerException.class, () -> indirectQuery.searchLaCaraDetailInfo(8101L));
    }

    @Test
    void directReviewMerchantNumberAndRejection() {
        // Rejecting 8102 while it is CHECKING changes neither status nor message; 8103 further
        // down moves to REJECTED with the text stored.
        direct.laCaraRejected(8102L, "证照模糊");
        assertEquals(Status.CHECKING, record(8102).getStatus());
        assertNull(record(8102).getErrMsg());

        // examineLaCara sets OPENED, LaCara status PASSED and the merchant number in one call;
        // updateMchId can later replace the number.
        direct.examineLaCara(8102L, "822100000009102");
        assertEquals(Status.OPENED, record(8102).getStatus());
        assertEquals(LaCaraStatus.PASSED, record(8102).getLaCaraStatus());
        assertEquals("822100000009102", record(8102).getMchId());
        direct.updateMchId(8102L, "822100000010102");
        assertEquals("822100000010102", record(8102).getMchId());

        direct.laCaraRejected(8103L, "证照模糊");
        assertEquals(Status.REJECTED, record(8103).getStatus());
        assertEquals("证照模糊", record(8103).getErrMsg());
    }

    @Test
    void indirectRejection() {
        // The indirect rejection takes no message: 8202 stays CHECKING, while 8203 becomes
        // REJECTED in both status fields.
        indirect.laCaraRejected(8202L);
        assertEquals(Status.CHECKING, record(8202).getStatus());
        indirect.laCaraRejected(8203L);
        assertEquals(Status.REJECTED, record(8203).getStatus());
        assertEquals(LaCaraStatus.REJECTED, record(8203).getLaCaraStatus());
    }

    @Test
    void autoAuditChecksThePhotosAndRefusesOpenedRecords() {
        // With its photos complete, 8102 moves from CHECKING to AUDITED.
        direct.laCaraAutoAudit(8102L);
        assertEquals(Status.AUDITED, record(8102).getStatus());
        // 8202 needs a special qualification and has none
        indirect.laCaraAutoAudit(8202L);
        assertEquals(Status.REJECTED, record(8202).getStatus());
        assertEquals("照片资料不全", record(8202).getErrMsg());
        // Auto audit on 8103 or 8203 throws the Pufa bank status exception and leaves 8103 OPENED.
        assertThrows(SignPufaBankStatusException.class, () -> direct.laCaraAutoAudit(8103L));
        assertThrows(SignPufaBankStatusException.class, () -> indirect.laCaraAutoAudit(8203L));
        assertEquals(Status.OPENED, record(8103).getStatus());
    }

    @Test
    void submitMerchantInformationOnlyWhenOpened() {
        // 8103 and 8203 move to SUBMITTED; 8102 and 8202 throw, and 8202 stays CHECKING.
        direct.submitToService(8103L);
        indirect.submitToService(8203L);
        assertEquals(Status.SUBMITTED, record(8103).getStatus());
        assertEquals(Status.SUBMITTED, record(8203).getStatus());
        assertThrows(SignLaCaraStatusException.class, () -> direct.submitToService(8102L));
        assertThrows(SignLaCaraStatusException.class, () -> indirect.submitToService(8202L));
        assertEquals(Status.CHECKING, record(8202).getStatus());
    }

    @Test
    void indirectSubmitToLaCaraAndItsNotification() {
        // Builds an indirect record from real uploads with special status 0 and no special photo,
        // so auto audit and submitToLaCara go through.
        SignLaCaraCreateCommand command = new SignLaCaraCreateCommand();
        command.setId(8201L);
        command.setSpecialStatus((byte) 0);
        BeanWrapper w = new BeanWrapperImpl(command);
        PHOTOS.stream().filter(p -> !p.equals("special")).forEach(p -> {
            UploadResult r = indirect.upload(new ByteArrayInputStream(PHOTO), PHOTO, p + ".jpg");
            w.setPropertyValue(p, r.getMediaId());
            w.setPropertyValue(p + "Oss", r.getOssId());
        });
        indirect.createLaCara(command);
        indirect.laCaraAutoAudit(8201L);
        // After submission the record is APPLYING and holds a merchant number, which the notices
        // below are keyed by.
        indirect.submitToLaCara(8201L);
        SignLaCara applied = record(8201);
        assertEquals(LaCaraStatus.APPLYING, applied.getLaCaraStatus());
        assertNotNull(applied.getMchId());

        // A rejecting notice sets REJECTED with the remark as error message.
        indirect.lacaraBack(lakala.review(applied.getMchId(), false, "营业执照不清晰"));
        assertEquals(Status.REJECTED, record(8201).getStatus());
        assertEquals("营业执照不清晰", record(8201).getErrMsg());

        // A rejected record can be audited and submitted again; the pass then keeps the merchant
        // number read after resubmission.
        indirect.laCaraAutoAudit(8201L);
        indirect.submitToLaCara(8201L);
        String mchId = record(8201).getMchId();
        indirect.lacaraBack(lakala.review(mchId, true, null));
        assertEquals(Status.OPENED, record(8201).getStatus());
        assertEquals(LaCaraStatus.PASSED, record(8201).getLaCaraStatus());
        assertEquals(mchId, record(8201).getMchId());

        // A success notice for a number no submission produced throws NullPointerException.
        assertThrows(NullPointerException.class,
                () -> indirect.lacaraBack(new LakalaMerchantNotifyRequest("1", LakalaMerchantNotifyRequest.SUCCESS, null)));
    }

    private static List<Long> ids(PagingResult<SignLaCaraListDTO> page) {
        return page.getItems().stream().map(SignLaCaraListDTO::getId).collect(Collectors.toList());
    }

    @Test
    void pageListsOfBothFlowsByScope() {
        SignLaCaraQueryCondition all = new SignLaCaraQueryCondition();
        // With no filters every direct record is listed in descending id order, with agent,
        // merchant, manager names and merchant number joined in.
        PagingResult<SignLaCaraListDTO> page = directQuery.searchAll(all);
        assertEquals(3, page.getTotal());
        assertEquals(List.of(8103L, 8102L, 8101L), ids(page));
        SignLaCaraListDTO first = page.getItems().get(0);
        assertEquals("一级代理", first.getAgentContact());
        assertEquals("甲商户", first.getMerchantName());
        assertEquals("审核员甲", first.getManagerName());
        assertEquals("822100000008103", first.getMchId());
        assertEquals((byte) 3, first.getStatus());
        assertEquals((byte) 2, first.getLaCaraStatus());
        // Agent 901 sees 8103 and 8101, and manager 912 only 8102; the indirect flow scopes agents
        // and managers the same way.
        assertEquals(List.of(8103L, 8101L), ids(directQuery.searchByAgent(all, 901L)));
        assertEquals(List.of(8102L), ids(directQuery.searchByManager(all, 912L)));
        assertEquals(List.of(8203L, 8202L, 8201L), ids(indirectQuery.searchAll(all)));
        assertEquals(List.of(8203L, 8202L), ids(indirectQuery.searchByAgent(all, 902L)));
        assertEquals(List.of(8201L), ids(indirectQuery.searchByManager(all, 911L)));

        // Page 2 with size 2 over three rows holds only the third, 8201, while the total still
        // reports 3.
        SignLaCaraQueryCondition second = new SignLaCaraQueryCondition();
        second.setPageNumber(2);
        second.setPageSize(2);
        page = indirectQuery.searchAll(second);
        assertEquals(3, page.getTotal());
        assertEquals(List.of(8201L), ids(page));

        // The name filter matches part of a name and combines with status: status 1 finds 8102,
        // status 5 finds nothing, with total 0 and an empty list rather than null.
        SignLaCaraQueryCondition filtered = new SignLaCaraQueryCondition();
        filtered.setMerchantName("乙");
        filtered.setStatus((byte) 1);
        assertEquals(List.of(8102L), ids(directQuery.searchAll(filtered)));
        filtered.setStatus((byte) 5);
        page = directQuery.searchAll(filtered);
        assertEquals(0, page.getTotal());
        assertTrue(page.getItems().isEmpty());

        // A null agent or manager id throws NullPointerException carrying these messages.
        assertEquals("运营商/渠道商id不能为空",
                assertThrows(NullPointerException.class, () -> directQuery.searchByAgent(all, null)).getMessage());
        assertEquals("业务员id不能为空",
                assertThrows(NullPointerException.class, () -> indirectQuery.searchByManager(all, null)).getMessage());
    }

    @Test
    void devicesOfASignRecord() {
        // Devices of 8103 come back in the order SN8301 then SN8302, each carrying its sign record
        // id.
        List<LaCaraDeviceDTO> devices = laCaraDeviceQuery.searchList(8103L);
        assertEquals(List.of("SN8301", "SN8302"), devices.stream().map(LaCaraDeviceDTO::getDeviceCode).collect(Collectors.toList()));
        assertEquals(8103L, devices.get(0).getLaCaraId());
        // A record without devices yields an empty list, not null.
        assertTrue(laCaraDeviceQuery.searchList(8101L).isEmpty());
    }
}
