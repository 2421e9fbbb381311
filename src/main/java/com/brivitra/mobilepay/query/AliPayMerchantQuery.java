/*
 * Read-side service for Alipay merchant signing data: paged merchant lists (own and sub-agent),
 * one merchant's detail guarded by agent and manager ownership checks, region and category path
 * names built by walking parent ids up to three levels, child lookups for region and category
 * pickers, the ISV list, a merchant's open status and its reject reason. Each method is a
 * stateless call that reads through the injected mappers or the domain repository. Rows are copied
 * into DTOs with BeanUtils.copyProperties, which fills only the properties whose names match.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.mobilepay.signed.ali.model.AliPayMerchant;
import com.brivitra.domain.mobilepay.signed.ali.model.AliPayMerchantRepository;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.dal.mapper.AliPayMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.AliPayAgentQueryMerchantCondition;
import com.brivitra.mobilepay.query.condition.AliPayMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.AliCategoryDetailInfoDTO;
import com.brivitra.mobilepay.query.dto.AliISVDTO;
import com.brivitra.mobilepay.query.dto.AliMerchantStatusDTO;
import com.brivitra.mobilepay.query.dto.AliPayMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.AliPayMerchantListDTO;
import com.brivitra.mobilepay.query.dto.MerchantRegionInfoDTO;
import com.brivitra.mobilepay.query.dto.RejectReasonDto;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.dao.InAliCategoryDetailMapper;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantRegionInfoMapper;
import com.brivitra.partner.platform.model.InAliCategoryDetail;
import com.brivitra.partner.platform.model.InAliCategoryDetailExample;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantRegionInfo;
import com.brivitra.partner.platform.model.InMerchantRegionInfoExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AliPayMerchantQuery {

    /**
     * Supplies the count and page queries for both list searches, the primary-key detail load and
     * the status lookup by merchant id.
     */
    @Autowired
    private AliPayMerchantDalMapper aliPayMerchantDalMapper;

    @Autowired
    private InMerchantMapper inMerchantMapper;

    @Autowired
    private InMerchantRegionInfoMapper inMerchantRegionInfoMapper;

    @Autowired
    private InAliCategoryDetailMapper inAliCategoryDetailMapper;
    
    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    /**
     * Used only by getRejectReason, which reads the AliPayMerchant aggregate rather than a table
     * row.
     */
    @Autowired
    private AliPayMerchantRepository aliPayMerchantRepository;

    /**
     * 分页搜索支付宝商户信息
     * @param condition
     * @return
     */
    public PagingResult<AliPayMerchantListDTO> searchForPage(AliPayMerchantQueryCondition condition){

        // The same condition object supplies the paging values and is passed to both the count and
        // the page query, so the total and the items are filtered alike.
        PagingResult<AliPayMerchantListDTO> pagingResult = new PagingResult<>(
                condition.getPageNumber(), condition.getPageSize());

        int totalCount = aliPayMerchantDalMapper.selectAliPayMerchantTotal(condition);

        List<AliPayMerchantListDTO> dtoList = new ArrayList<>();

        // The page query runs only when the count is positive; with zero matches the result
        // carries an empty list and a total left as the PagingResult constructor set it.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = aliPayMerchantDalMapper.selectAliPayMerchantForPage(condition);
        }

        pagingResult.setItems(dtoList);


        return pagingResult;
    }

    /**
     * 分页搜索下级代理商支付宝商户信息
     * @param condition
     * @return
     */
    public PagingResult<AliPayMerchantListDTO> searchSubAgentAliPayMerchantForPage(AliPayMerchantQueryCondition condition){

        PagingResult<AliPayMerchantListDTO> pagingResult = new PagingResult<>(
                condition.getPageNumber(), condition.getPageSize());

        // Same count-then-page flow as searchForPage, but using the sub-agent count and page
        // queries.
        int totalCount = aliPayMerchantDalMapper.selectSubAgentAliPayMerchantTotal(condition);

        List<AliPayMerchantListDTO> dtoList = new ArrayList<>();

        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = aliPayMerchantDalMapper.selectSubAgentAliPayMerchantForPage(condition);
        }

        pagingResult.setItems(dtoList);

        return pagingResult;
    }

    /**
     * 搜索商户详情
     * @param
     * @return
     */
    public AliPayMerchantInfoDTO searchInfoById(AliPayAgentQueryMerchantCondition condition) {

        AliPayMerchantInfoDTO dto;

        // A missing row ends in AliPayMerchantNotExistException in the else branch rather than a
        // null return.
        InAliPayMerchant inAliPayMerchant = aliPayMerchantDalMapper.selectByPrimaryKey(condition.getId());

        if (inAliPayMerchant != null) {

            InMerchant inMerchant =  inMerchantMapper.selectByPrimaryKey(inAliPayMerchant.getMerchantId());

            // Each ownership check applies only when the condition carries that id: a null agentId
            // or managerId skips it, and a non-null one must equal the owning merchant's value.
            // With agentId 7 and a merchant whose agentId is 9, IllegalOperationException is
            // thrown before anything is copied.
            if (!(condition.getAgentId() == null) && !condition.getAgentId().equals(inMerchant.getAgentId())) {
                throw new IllegalOperationException();
            }

            if (!(condition.getManagerId() == null) && !condition.getManagerId().equals(inMerchant.getManagerId())) {
                throw new IllegalOperationException();
            }

            dto = new AliPayMerchantInfoDTO();

            // Only the Alipay merchant row is copied; the InMerchant loaded above serves the
            // ownership checks and adds no fields.
            BeanUtils.copyProperties(inAliPayMerchant,dto);

        } else {
            throw new AliPayMerchantNotExistException();
        }

        return dto;

    }

    public String getCityName(int id) {

        // Joins up to three region names with slashes. For region C whose parent P has pId 1 the
        // result is P/C; if P's pId were 5, region 5 (G) is loaded and the result is G/P/C.
        InMerchantRegionInfo inMerchantRegionInfo = inMerchantRegionInfoMapper.selectByPrimaryKey(id);
        InMerchantRegionInfo parentRegion = inMerchantRegionInfoMapper.selectByPrimaryKey(inMerchantRegionInfo.getpId());
        String name;
        if (!(parentRegion.getpId() == 1)) {
            InMerchantRegionInfo grandparentRegion = inMerchantRegionInfoMapper.selectByPrimaryKey(parentRegion.getpId());
            name = grandparentRegion.getName() + "/" + parentRegion.getName() + "/" + inMerchantRegionInfo.getName();
        } else {
            name = parentRegion.getName() + "/" + inMerchantRegionInfo.getName();
        }

        return name;

    }

    /**
     * Same walk as getCityName over categories, except the start row is found by cateValue and the
     * two-level case is a parent pId of 0L. Returns null when no category has that value; if
     * several match, the first row is used.
     */
    public String getCategoryName (String cateValue) {

        String cateName = null;

        InAliCategoryDetailExample example = new InAliCategoryDetailExample();

        InAliCategoryDetailExample.Criteria criteria = example.createCriteria();

        criteria.andCateValueEqualTo(cateValue);

        List<InAliCategoryDetail> list = inAliCategoryDetailMapper.selectByExample(example);

        if (list != null && list.size() > 0) {

            InAliCategoryDetail inAliCategoryDetail = list.get(0);

            InAliCategoryDetail parentCategory = inAliCategoryDetailMapper.selectByPrimaryKey(inAliCategoryDetail.getpId());

            if (!(parentCategory.getpId() == 0L)) {
                InAliCategoryDetail grandparentCategory = inAliCategoryDetailMapper.selectByPrimaryKey(parentCategory.getpId());
                cateName = grandparentCategory.getName() + "/" + parentCategory.getName() + "/" + inAliCategoryDetail.getName();
            } else {
                cateName = parentCategory.getName() + "/" + inAliCategoryDetail.getName();
            }

        }

        return cateName;
    }

    public AliCategoryDetailInfoDTO getCateDetail(String cateValue) {
        InAliCategoryDetailExample example = new InAliCategoryDetailExample();

        InAliCategoryDetailExample.Criteria criteria = example.createCriteria();

        criteria.andCateValueEqualTo(cateValue);

        List<InAliCategoryDetail> list = inAliCategoryDetailMapper.selectByExample(example);

        // An empty DTO, not null, is returned when nothing matches, so callers tell a miss from a
        // hit by its fields.
        AliCategoryDetailInfoDTO aliCategoryDetailInfoDTO = new AliCategoryDetailInfoDTO();

        if (list != null && list.size() > 0) {
            BeanUtils.copyProperties(list.get(0),aliCategoryDetailInfoDTO);
        }

        return aliCategoryDetailInfoDTO;
    }

    /**
     * Lists the direct children of region pId as DTOs; an empty list comes back when there are
     * none.
     */
    public List<MerchantRegionInfoDTO> getCityCode(int pId) {

        InMerchantRegionInfoExample example = new InMerchantRegionInfoExample();

        InMerchantRegionInfoExample.Criteria criteria = example.createCriteria();

        criteria.andPIdEqualTo(pId);

        List<InMerchantRegionInfo> list = inMerchantRegionInfoMapper.selectByExample(example);

        List<MerchantRegionInfoDTO> dtoList = new ArrayList<>();

        if (list != null && list.size() > 0) {

            for (InMerchantRegionInfo inMerchantRegionInfo : list) {
                MerchantRegionInfoDTO merchantRegionInfoDTO = new MerchantRegionInfoDTO();
                BeanUtils.copyProperties(inMerchantRegionInfo,merchantRegionInfoDTO);
                dtoList.add(merchantRegionInfoDTO);
            }

        }

        return dtoList;
    }

    /**
     * Category counterpart of getCityCode: direct children of category pId, or an empty list.
     */
    public List<AliCategoryDetailInfoDTO> getShopType(long pId) {

        InAliCategoryDetailExample example = new InAliCategoryDetailExample();

        InAliCategoryDetailExample.Criteria criteria = example.createCriteria();

        criteria.andPIdEqualTo(pId);

        List<InAliCategoryDetail> list =  inAliCategoryDetailMapper.selectByExample(example);

        List<AliCategoryDetailInfoDTO> dtoList = new ArrayList<>();

        if (list != null && list.size() > 0) {

            for (InAliCategoryDetail inAliCategoryDetail : list) {
                AliCategoryDetailInfoDTO dto = new AliCategoryDetailInfoDTO();
                BeanUtils.copyProperties(inAliCategoryDetail,dto);
                dtoList.add(dto);
            }
        }

        return dtoList;
    }
    
    /**
     * 获取isv
     * 
     * @return
     */
   public List<AliISVDTO> getISV(){
       
       List<AliISVDTO> resultList = new ArrayList<AliISVDTO>();
       
       // A null example adds no criteria, so every ISV row is fetched and copied.
       List<InAliIsv> list = this.inAliIsvMapper.selectByExample(null);
       
       if(list != null && list.size() > 0){
           
           for(InAliIsv inAliIsv : list){
               AliISVDTO dto = new AliISVDTO();
               BeanUtils.copyProperties(inAliIsv,dto);
               resultList.add(dto);
           }
           
       }
       
       return resultList;
       
    }

    /**
     * 获取支付宝开通状态
     * @param merchantId
     * @return
     */
    public AliMerchantStatusDTO searchInfoByMerchantId(Long merchantId){
        // A merchant with no Alipay record gets a new DTO whose status is 0 and whose other fields
        // stay unset, so callers never receive null.
        AliMerchantStatusDTO dto = aliPayMerchantDalMapper.serchAliMerchantByMerchantId(merchantId);
        if(dto == null){
            AliMerchantStatusDTO notOpenedDto = new AliMerchantStatusDTO();
            notOpenedDto.setStatus((byte)0);
            return notOpenedDto;
        }
        return dto;
    }


    public RejectReasonDto getRejectReason(Long merchantId) {

        // A null merchantId fails here with NullPointerException before the repository is queried.
        Objects.requireNonNull(merchantId);

        AliPayMerchant merchant = aliPayMerchantRepository.fromMerchantId(new MerchantId(merchantId));
        if (merchant == null) {
            throw new AliPayMerchantNotExistException();
        }

        RejectReasonDto dto = new RejectReasonDto();
        // The reject time is the record's update time, and the reason is the error message held in
        // its Alipay params.
        dto.setRejectTime(merchant.getUpdateTime());
        dto.setRejectReason(merchant.getAliPayParams().getErrorMsg());
        return dto;
    }
}
