/*
 * Checks the read-side lookups and a few shared domain rules against test-data.sql. Each test
 * rolls back. The lookups are the category tree and full names, signed-merchant summaries, pay
 * configuration lists, regions, signing banks, dictionary items and signed region trees. The rules
 * cover how setDefaultPayConf moves free pay entries when channels are signed or unsigned, the
 * sub-merchant id uniqueness check, and the ordering of audit messages by merchant and channel.
 * BEST is the type key passed to the type-scoped queries. conf renders a merchant's pay
 * configuration as "payType/payEntry/payChannelId" strings.
 */
package com.brivitra.mobilepay;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.dal.dto.CategoryDTO;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSg;
import com.brivitra.domain.mobilepay.audit.model.SignAuditMSgRepository;
import com.brivitra.domain.mobilepay.signed.SignedType;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannel;
import com.brivitra.domain.mobilepay.signed.channel.model.PayMerchantChannelRepository;
import com.brivitra.domain.mobilepay.signed.payconfiguration.service.PayConfigurationDomainService;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.merchant.domain.service.MerchantDomainService;
import com.brivitra.mobilepay.query.CategoryQuery;
import com.brivitra.mobilepay.query.MerchantSignedQuery;
import com.brivitra.mobilepay.query.PayConfigurationQuery;
import com.brivitra.mobilepay.query.RegionQuery;
import com.brivitra.mobilepay.query.SignAuditMsgQuery;
import com.brivitra.mobilepay.query.SignedBankQuery;
import com.brivitra.mobilepay.query.SignedRegionQuery;
import com.brivitra.mobilepay.query.SysDictQuery;
import com.brivitra.mobilepay.query.condition.MerchantSignedCondition;
import com.brivitra.mobilepay.query.condition.PayConfigurationQueryCondition;
import com.brivitra.mobilepay.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.mobilepay.query.dto.MerchantSignedDTO;
import com.brivitra.mobilepay.query.dto.PayConfigurationDTO;
import com.brivitra.mobilepay.query.dto.PayConfigurationDataDTO;
import com.brivitra.mobilepay.query.dto.PayMerchantConfDTO;
import com.brivitra.mobilepay.query.dto.RegionDTO;
import com.brivitra.mobilepay.query.dto.SignAuditMsgListDTO;
import com.brivitra.mobilepay.query.dto.SignedRegionDTO;
import com.brivitra.mobilepay.query.dto.SignedRegionOfficeDTO;
import com.brivitra.mobilepay.query.dto.SysDictItemDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignedBank;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The lookup queries and the shared rules (pay configuration, sub-merchant numbers).
 */
@SpringBootTest(classes = MobilePayApplication.class)
@Transactional
@Sql("/test-data.sql")
class LookupQueriesTest {

    /**
     * Type key for category, bank and signed-region lookups. Types 99 and 6 below have no data and
     * show the empty and null results.
     */
    private static final int BEST = SignedType.BEST.value;

    @Autowired
    private CategoryQuery categoryQuery;
    @Autowired
    private MerchantSignedQuery merchantSignedQuery;
    @Autowired
    private PayConfigurationQuery payConfigurationQuery;
    @Autowired
    private RegionQuery regionQuery;
    @Autowired
    private SignedBankQuery signedBankQuery;
    @Autowired
    private SignedRegionQuery signedRegionQuery;
    @Autowired
    private SysDictQuery sysDictQuery;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private MerchantDomainService merchantDomainService;
    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;
    @Autowired
    private SignAuditMsgQuery signAuditMsgQuery;

    @Test
    void categoryTreeDetailAndFullName() {
        // One root is returned, with children nested two levels down to "24小时便利店".
        List<CategoryDTO> tree = categoryQuery.queryWithFullList(BEST);
        assertEquals(1, tree.size());
        assertEquals("便利店", tree.get(0).getChildren().get(0).getName());
        assertEquals("24小时便利店", tree.get(0).getChildren().get(0).getChildren().get(0).getName());
        // An unknown type gives an empty list, not null.
        assertTrue(categoryQuery.queryWithFullList(99).isEmpty());

        // WeChat category details are looked up by code; an unknown code gives null.
        assertEquals("需提供食品经营许可证", categoryQuery.queryWXCatetoryDetail("292").getCategoryTips());
        assertNull(categoryQuery.queryWXCatetoryDetail("000"));

        // Codes are comma-separated from root to leaf and their names are joined with "/", so
        // "100,101,10101" gives "零售/便利店/24小时便利店". With type 6 the same code gives null.
        assertEquals("零售/便利店/24小时便利店", categoryQuery.queryFullName("100,101,10101", BEST));
        assertNull(categoryQuery.queryFullName("100", 6));
    }

    @Test
    void merchantSignedListAndInfo() {
        // Agent 903 has two signed merchants. Page size 1 returns one of them, "戊商户", while the
        // total still counts 2.
        MerchantSignedCondition condition = new MerchantSignedCondition();
        condition.setAgentId(903L);
        condition.setPageSize(1);
        PagingResult<MerchantSignedDTO> page = merchantSignedQuery.queryMerchantSignedList(condition);
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getItems().size());
        assertEquals("戊商户", page.getItems().get(0).getMerchantName());

        MerchantSignedDTO info = merchantSignedQuery.queryMerchantSignedInfo(921L);
        // Each channel has a numeric flag and a text. For 921, WeChat is 1 ("已签约") and BEST is 0.
        // The menu texts for types 1 and 3 are read in menu order.
        assertEquals(1, info.getWxSigned());
        assertEquals("已签约", info.getWxSignedText());
        assertEquals(0, info.getBestSigned());
        assertEquals(List.of("已签约", "未签约"), info.getSignMenus().stream().filter(menu -> menu.getType() == 1 || menu.getType() == 3)
                .map(MerchantSignedDTO.SignMenu::getSignStatusText).collect(Collectors.toList()));

        // Merchant 6021 reports BEST application type 0. An unknown id still returns an object,
        // only with a null id.
        assertEquals((byte) 0, merchantSignedQuery.queryMerchantSignedInfo(6021L).getBestSignedApplicationType());
        assertNull(merchantSignedQuery.queryMerchantSignedInfo(-1L).getId());
        condition.setMerchantName("不存在");
        assertTrue(merchantSignedQuery.queryMerchantSignedList(condition).getItems().isEmpty());
    }

    @Test
    void payConfigurationList() {
        PayConfigurationQueryCondition condition = new PayConfigurationQueryCondition();
        condition.setAgentId(901L);
        condition.setMerchantName("甲商户");
        PagingResult<PayConfigurationDTO> page = payConfigurationQuery.queryPayCofigurationList(condition);
        assertEquals(1, page.getTotal());
        PayConfigurationDTO merchant = page.getItems().get(0);
        assertEquals("甲商户", merchant.getMerchantName());
        // Only pay type id 1 is flagged signed for 甲商户, and its first configured entry uses
        // channel 1.
        List<Integer> signed = merchant.getPayType().stream().filter(channel -> channel.getIsSigned() == 1)
                .map(PayConfigurationDataDTO::getId).collect(Collectors.toList());
        assertEquals(List.of(1), signed);
        assertEquals(1, merchant.getAgentPayMerchantConfs().get(0).getPayChannelId());

        // With agent 903, 甲商户 is not returned; with agent id 0 it is found again.
        condition.setAgentId(903L);
        assertEquals(0, payConfigurationQuery.queryPayCofigurationList(condition).getTotal());
        condition.setAgentId(0);
        assertEquals(1, payConfigurationQuery.queryPayCofigurationList(condition).getTotal());
    }

    @Test
    void regionsBanksAndDictionary() {
        // Lookup by parent code returns its child districts in the order shown.
        List<RegionDTO> regions = regionQuery.selectRegionCode("110100");
        assertEquals(List.of("东城区", "西城区"), regions.stream().map(RegionDTO::getName).collect(Collectors.toList()));

        // Banks enabled for the BEST type, by name.
        List<InSignedBank> banks = signedBankQuery.queryBankList(BEST);
        assertEquals(List.of("工商银行", "建设银行"), banks.stream().map(InSignedBank::getBankName).collect(Collectors.toList()));

        // The "id_type" dictionary has two items, the first with code "01"; an unknown type gives
        // an empty list.
        List<SysDictItemDTO> items = sysDictQuery.queryListByType("id_type");
        assertEquals(2, items.size());
        assertEquals("01", items.get(0).getCode());
        assertEquals("身份证", items.get(0).getName());
        assertTrue(sysDictQuery.queryListByType("none").isEmpty());
    }

    @Test
    void signedRegionTrees() {
        List<SignedRegionDTO> tree = signedRegionQuery.queryListByType(BEST);
        assertEquals("东城区", tree.get(0).getChildren().get(0).getChildren().get(0).getName());

        // The office-aware tree lists the office "翼支付北京分公司" next to the city under the first
        // province.
        List<SignedRegionOfficeDTO> withOffices = signedRegionQuery.queryListWithOfficeByType(BEST);
        List<String> underProvince = withOffices.get(0).getChildren().stream().map(SignedRegionOfficeDTO::getName).collect(Collectors.toList());
        assertEquals(List.of("北京市", "翼支付北京分公司"), underProvince);
        assertTrue(signedRegionQuery.queryListWithOfficeByType(99).isEmpty());

        // Same joining rule as the category full name: codes from root to leaf, names joined with
        // "/".
        assertEquals("北京市/北京市/东城区", signedRegionQuery.queryFullName("110000,110100,110101", BEST));

        // A level of 2 cuts the tree, so nodes at the second level have empty child lists.
        List<SignedRegionDTO> twoLevels = signedRegionQuery.listRegionsByTypeAndLevel(BEST, 2);
        assertTrue(twoLevels.get(0).getChildren().get(0).getChildren().isEmpty());
    }

    /**
     * setDefaultPayConf(merchantId, channelId) rewrites the merchant's default pay entries
     * according to which channels are signed. Each case shows the resulting
     * "payType/payEntry/payChannelId" list.
     */
    @Test
    void defaultPayConfFollowsSignedChannels() {
        // a loaded channel signed: its free entries point at it, configured ones stay
        PayMerchantChannel best = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(921L), PayChannelConstant.BEST_PAY);
        // signed() changes the aggregate, and update persists it before setDefaultPayConf is
        // called.
        best.signed();
        payMerchantChannelRepository.update(best);
        payConfigurationDomainService.setDefaultPayConf(921L, PayChannelConstant.BEST_PAY);
        // Of 甲商户's entries, only "1/2/3" moves to channel 3; "1/0/1" and "2/0/1" keep channel 1.
        assertEquals(List.of("1/0/1", "1/2/3", "2/0/1"), conf("甲商户"));

        // the channel just signed is preferred where it serves the same entries as another
        MerchantId merchantId = new MerchantId(922L);
        // A new LKL_POLY channel row is saved already SIGNED for merchant 922.
        PayMerchantChannel lkl = new PayMerchantChannel(PayChannelConstant.LKL_POLY, merchantId, PayMerchantChannel.Status.SIGNED);
        payMerchantChannelRepository.save(lkl);
        payConfigurationDomainService.setDefaultPayConf(922L, PayChannelConstant.LKL_POLY);
        assertEquals(List.of("1/0/13", "1/1/13"), conf("乙商户"));
        // Calling again with MY_BANK leaves 922's entries on channel 13.
        payConfigurationDomainService.setDefaultPayConf(922L, PayChannelConstant.MY_BANK);
        assertEquals(List.of("1/0/13", "1/1/13"), conf("乙商户"));

        // unsigned: its entries move to a channel still signed
        lkl.unSigned();
        payMerchantChannelRepository.update(lkl);
        payConfigurationDomainService.setDefaultPayConf(922L, PayChannelConstant.LKL_POLY);
        assertEquals(List.of("1/0/14", "1/1/14"), conf("乙商户"));

        // Deleting by the row's id removes it, so the merchant/channel lookup returns null.
        payMerchantChannelRepository.delete(lkl.getId());
        assertNull(payMerchantChannelRepository.fromMerchantIdAndPayChannelId(merchantId, PayChannelConstant.LKL_POLY));
    }

    @Test
    void subMchIdRepeatOnlyForOtherMerchants() {
        // The check is true only when another merchant already uses the sub-merchant id. It is
        // false for 921 against its own id, and false for an id nobody has.
        assertTrue(merchantDomainService.checkSubMchIdRepeat(922L, "1900000921"));
        assertFalse(merchantDomainService.checkSubMchIdRepeat(921L, "1900000921"));
        assertFalse(merchantDomainService.checkSubMchIdRepeat(922L, "1900000000"));
    }

    @Test
    void auditMessagesOfMerchantAndChannel() {
        // Two messages are saved for channel 14 and one for channel 13. The channel 14 query
        // returns only the two, the later-saved one first.
        signAuditMSgRepository.save(new SignAuditMSg(new MerchantId(921L), 14, "营业执照不清晰", 911L));
        signAuditMSgRepository.save(new SignAuditMSg(new MerchantId(921L), 14, "结算卡号有误", 0L));
        signAuditMSgRepository.save(new SignAuditMSg(new MerchantId(921L), 13, "其他通道", 0L));
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(921L);
        condition.setPayChannelId(14L);
        List<SignAuditMsgListDTO> messages = signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
        assertEquals(List.of("结算卡号有误", "营业执照不清晰"), messages.stream().map(SignAuditMsgListDTO::getMessage).collect(Collectors.toList()));
    }

    /**
     * Takes the first configuration row whose merchant name matches and renders each entry, for
     * example pay type 1, entry 2, channel 3 as "1/2/3".
     */
    private List<String> conf(String merchantName) {
        PayConfigurationQueryCondition condition = new PayConfigurationQueryCondition();
        condition.setMerchantName(merchantName);
        List<PayMerchantConfDTO> confs = payConfigurationQuery.queryPayCofigurationList(condition).getItems().get(0).getAgentPayMerchantConfs();
        return confs.stream().map(c -> c.getPayType() + "/" + c.getPayEntry() + "/" + c.getPayChannelId()).collect(Collectors.toList());
    }
}
