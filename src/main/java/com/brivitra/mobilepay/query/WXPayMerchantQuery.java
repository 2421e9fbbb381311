/*
 * Reads WeChat sub-merchant records for merchants, operators and agents, and builds their screen
 * results and an Excel export. Detail lookups come from WXPayMerchantDalMapper. The merchant-id
 * lookup fills a default offline-scene flag and resolves the last category code through
 * CategoryQuery, while the operator lookup first checks that the manager and the merchant share an
 * agent id. Paged searches run a count query and skip the row query when the count is zero. The
 * remaining methods read audit messages, the first prorata row and a file download URL, each
 * through one collaborator.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.common.utils.ExcelUtils;
import com.brivitra.domain.mobilepay.signed.wx.model.WXAppidConf;
import com.brivitra.domain.mobilepay.signed.wx.model.WXPayMerchant;
import com.brivitra.mobilepay.dal.mapper.WXPayMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.WXPayMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.ProrataDTO;
import com.brivitra.mobilepay.query.dto.WXAuditMsgDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InProrataMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InProrata;
import com.brivitra.partner.platform.model.InProrataExample;
import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;
import com.brivitra.publicmodule.domain.upload.service.UploadFileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Desc: 微信子商户号 查询
 */
@Component
public class WXPayMerchantQuery {
    /**
     * Merchant rows read only for the agent-ownership check in managerSearchInfoByMerchantId.
     */
    @Autowired
    private InMerchantMapper inMerchantMapper;
    /**
     * Manager rows read only for that same ownership check.
     */
    @Autowired
    private InAgentManagerMapper inAgentManagerMapper;
    /**
     * Source of sub-merchant details, counts, pages and audit messages.
     */
    @Autowired
    private WXPayMerchantDalMapper wxPayMerchantDalMapper;
    /**
     * Turns the last code of a comma-separated category path into its detail.
     */
    @Autowired
    private CategoryQuery categoryQuery;
    /**
     * Read without filters by searchProrata.
     */
    @Autowired
    private InProrataMapper inProrataMapper;
    /**
     * Resolves a stored file key to a download URL.
     */
    @Autowired
    private UploadFileService uploadFileService;
    /**
     * 通过商户号，查找商户的微信子商户信息
     */
    public WXPayMerchantInfoDTO queryByMerchantId(Long merchantId) {
        // Null when the merchant has no sub-merchant record; the defaults below are then skipped.
        WXPayMerchantInfoDTO dto = wxPayMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
        if (dto == null) {
            return null;
        }

        // 启用线下收银功能
        if(dto.getOfflineScene() == null){
            // A missing flag is filled with 1 before returning, so callers of this method never
            // see null here.
            dto.setOfflineScene(new Byte("1"));
        }

        // 经营类目
        String category = dto.getCategory();
        if (category != null && !category.isEmpty()) {
            // Takes the text after the last comma as the third-level code; for example,
            // "10,205,3301" gives "3301", and a value with no comma is used whole because
            // lastIndexOf returns -1.
            String thirdCategoryValue = category.substring(category.lastIndexOf(",") + 1);
            dto.setCategoryDetail(categoryQuery.queryWXCatetoryDetail(thirdCategoryValue));
        }
        return dto;
    }
    /**
     * 运营商通过商户Id 求商户信息
     */
    public WXPayMerchantInfoDTO managerSearchInfoByMerchantId(Long merchantId,Long managerId) {

        // Both keys are expected to resolve to rows; agent ids are compared as long values, so
        // equal ids held in distinct Long objects still match.
        InMerchant inMerchant = this.inMerchantMapper.selectByPrimaryKey(merchantId);

        InAgentManager inAgentManager = this.inAgentManagerMapper.selectByPrimaryKey(managerId);

        if(inAgentManager.getAgentId().longValue()!=inMerchant.getAgentId().longValue()){
            // A manager under a different agent gets IllegalOperationException instead of the
            // data.
            throw new IllegalOperationException();
        }

        // Returns the mapper result as is, without the offline-scene default or category detail
        // that queryByMerchantId adds.
        return wxPayMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
    }


    /**
     * 通过 id 查找微信子商户信息
     */
    public WXPayMerchantInfoDTO queryById(Long id) {
        InWXPayMerchantWithBLOBs inWXPayMerchant = wxPayMerchantDalMapper.selectByPrimaryKey(id);
        if (inWXPayMerchant == null) {
            return null;
        }
        WXPayMerchantInfoDTO dto = new WXPayMerchantInfoDTO();
        // Copies properties with matching names and compatible types from the record into the DTO;
        // all others keep the DTO's defaults.
        BeanUtils.copyProperties(inWXPayMerchant, dto);
        return dto;
    }

    /**
     * 分页查找微信子商户
     */
    public PagingResult<WXPayMerchantListDTO> searchForPage(WXPayMerchantQueryCondition condition) {
        // Page number and size come from the condition; total is set only when matches exist.
        PagingResult<WXPayMerchantListDTO> pagingResult = new PagingResult<WXPayMerchantListDTO>(condition.getPageNumber(), condition.getPageSize());

        int totalCount = wxPayMerchantDalMapper.selectWXPayMerchantTotal(condition);

        List<WXPayMerchantListDTO> dtoList = new ArrayList<>();
        // With a zero count the page query is skipped, and an empty list is returned as items.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = wxPayMerchantDalMapper.selectWXPayMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 代理商分页查询微信子商户号
     * @param condition
     * @return
     */
    public PagingResult<WXPayMerchantListDTO> searchSubAgentWXPayMerchantForPage(WXPayMerchantQueryCondition condition) {
        // Same count-then-page flow as searchForPage, using the sub-agent queries.
        PagingResult<WXPayMerchantListDTO> pagingResult = new PagingResult<WXPayMerchantListDTO>(condition.getPageNumber(), condition.getPageSize());

        int totalCount = wxPayMerchantDalMapper.selectSubAgentWXPayMerchantTotal(condition);

        List<WXPayMerchantListDTO> dtoList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = wxPayMerchantDalMapper.selectSubAgentWXPayMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 代理商数据导出
     * @param condition
     * @return
     */
    public HSSFWorkbook agentExport(WXPayMerchantQueryCondition condition) {
        // Overwrites the caller's paging to page 1 with size 5000, and reads rows through the
        // general page query rather than the sub-agent one.
        condition.setPageNumber(1);
        condition.setPageSize(5000);
        Map<String, String> columnMap = new LinkedHashMap<>();
        columnMap.put("rowNumber", "序号");
        columnMap.put("merchantName", "商户名");
        columnMap.put("wxMerchantName","微信商户名称");
        columnMap.put("subMchId", "子商户号");
        columnMap.put("signStatus", "签约状态");
        columnMap.put("wxAppidConf","关注状态");


        List<Map<String, Object>> dataList = new ArrayList<>();
        int rowNumber = 1;
        List<WXPayMerchantListDTO> dtoList = wxPayMerchantDalMapper.selectWXPayMerchantForPage(condition);
        for (WXPayMerchantListDTO dto : dtoList) {
            Map<String, Object> data = new HashMap<>();
            data.put("rowNumber", rowNumber++);
            data.put("merchantName", dto.getMerchantName());
            data.put("subMchId", dto.getSubMchId());
            // An empty or null WeChat merchant name is replaced with a placeholder text, so this
            // cell always gets a value.
            if(StringUtils.isNotEmpty(dto.getWxMerchantName())){
                data.put("wxMerchantName", dto.getWxMerchantName());
            }else {
                data.put("wxMerchantName", "暂无");
            }
            //签约状态
            WXPayMerchant.SignStatus signStatus = WXPayMerchant.SignStatus.getByValue(dto.getSignStatus());
            // A sign status that maps to no enum constant is shown with the NOT_SIGNED agent
            // label.
            if (signStatus != null) {
                data.put("signStatus", signStatus.agentStatus);
            }else {
                data.put("signStatus", WXPayMerchant.SignStatus.NOT_SIGNED.agentStatus);
            }
            WXAppidConf wxAppidConf = WXAppidConf.getByValue(dto.getWxAppidConf());
            // An unmatched wxAppidConf value leaves that key out of the row map.
            if (wxAppidConf != null) {
                data.put("wxAppidConf", wxAppidConf.code);
            }
            dataList.add(data);
        }
        return ExcelUtils.createHSSFWorkbook("签约商户", columnMap, dataList);
    }
    /**
     * 查询微信子商户审核信息
     * */
    public List<WXAuditMsgDTO> searchWXAuditMsgByWXPayMerchantId(Long id)
    {
        return wxPayMerchantDalMapper.selectWXAuditMsgByWXPayMerchantId(id);
    }

    /**
     * 查询分润比列
     * */
    public ProrataDTO searchProrata()
    {
        InProrataExample example = new InProrataExample();
        List<InProrata> list = inProrataMapper.selectByExample(example);
        // Reads the table with an empty example and keeps only the first row; returns null when
        // the result is empty.
        if(list!=null&&list.size()>0)
        {
            InProrata in = list.get(0);
            ProrataDTO dto = new ProrataDTO();
            BeanUtils.copyProperties(in, dto);
            return dto;
        }
        return null;
    }

    /**
     * 获取文件的下载地址
     * @param key
     * @return
     */
    public String getDownloadUrl(String key) {
        // Delegates to UploadFileService.getSingleUrl with the key unchanged.
        return uploadFileService.getSingleUrl(key);
    }
}
