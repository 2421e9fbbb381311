/*
 * Lists and loads Bestpay merchant stores and adds readable names to each store DTO. Both list
 * methods fetch one page of rows plus a separate total for the same merchant (and store name)
 * filter. They then resolve careerType through CategoryQuery and storeAddress through
 * SignedRegionQuery, both keyed by the BEST signed type. The detail lookup copies the stored row
 * into a DTO and applies the same name resolution.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.mobilepay.signed.SignedType;
import com.brivitra.mobilepay.dal.mapper.SignBestMerchantStoreMapper;
import com.brivitra.mobilepay.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestMerchantStore;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignBestMerchantStoreQuery {

    @Autowired
    private SignBestMerchantStoreMapper signBestMerchantStoreMapper;

    @Autowired
    private CategoryQuery categoryQuery;

    @Autowired
    private SignedRegionQuery signedRegionQuery;

    public PagingResult<SignBestMerchantStoreDTO> searchStoreList(Long merchantId, Page page) {
        List<SignBestMerchantStoreDTO> storeDTOS = signBestMerchantStoreMapper.searchStoreListByPage(merchantId, page);
        /** 从page对象中获取首页及每页显示多少 */
        Integer total = signBestMerchantStoreMapper.countStoreList(merchantId);
        // Page number and size echo the caller's Page; the mapper has already limited the rows
        // using that same Page.
        PagingResult<SignBestMerchantStoreDTO> pr = new PagingResult<>(page.getPageNumber(),page.getPageSize());
        // Each DTO is changed in place and returned, so the collected list holds the same objects
        // as storeDTOS. Each row costs two name lookups, so a 20-row page makes 40 calls.
        List<SignBestMerchantStoreDTO> dtos = storeDTOS.stream().map(dto -> {
            String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
            String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
            dto.setCareerTypeName(fullName);
            dto.setStoreAddressName(addressName);
            return dto;
        }).collect(Collectors.toList());
        pr.setItems(dtos);
        // Total comes from the count query, not from the page. With 45 matching stores and a page
        // size of 20, the third page holds 5 items but total is 45.
        pr.setTotal(total);
        return pr;
    }


    /**
     * Same flow as searchStoreList, but storeName is passed to both the page query and the count,
     * so total and items use the same filter.
     */
    public PagingResult<SignBestMerchantStoreDTO> searchStoreListWithStoreName(Long merchantId, String storeName, Page page) {
        List<SignBestMerchantStoreDTO> storeDTOS = signBestMerchantStoreMapper.searchStoreListByPageWithStoreName(merchantId, storeName,page);
        /** 从page对象中获取首页及每页显示多少 */
        Integer total = signBestMerchantStoreMapper.countStoreListWithStoreName(merchantId,storeName);
        PagingResult<SignBestMerchantStoreDTO> pr = new PagingResult<>(page.getPageNumber(),page.getPageSize());
        List<SignBestMerchantStoreDTO> dtos = storeDTOS.stream().map(dto -> {
            String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
            String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
            dto.setCareerTypeName(fullName);
            dto.setStoreAddressName(addressName);
            return dto;
        }).collect(Collectors.toList());
        pr.setItems(dtos);
        pr.setTotal(total);
        return pr;
    }


    public SignBestMerchantStoreDTO findBestPayStoreDTODetail(Long id) {
        // Validate.notNull throws a NullPointerException carrying this message when id is null,
        // before any database access.
        Validate.notNull(id, "门店id不能为空");
        InSignBestMerchantStore inBestpayMchStore = signBestMerchantStoreMapper.selectByPrimaryKey(id);
        if(inBestpayMchStore == null){
            return null;
        }
        SignBestMerchantStoreDTO dto = new SignBestMerchantStoreDTO();
        // Copies the properties whose names and types match from the stored row; the two name
        // fields are then set from the lookups.
        BeanUtils.copyProperties(inBestpayMchStore,dto);
        String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
        String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
        dto.setCareerTypeName(fullName);
        dto.setStoreAddressName(addressName);
        return dto;
    }
}
