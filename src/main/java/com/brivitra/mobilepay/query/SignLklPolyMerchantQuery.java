/*
 * Answers merchant-review queries for this signing channel. The paged list and the detail record
 * come straight from SignLklPolyMerchantDalMapper, while the reject reason is built from the
 * LklPolyMerchant domain object loaded through its repository. The two sources are independent and
 * no state is kept between calls.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchant;
import com.brivitra.domain.mobilepay.signed.lklpoly.model.LklPolyMerchantRepository;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.LklPolyMerchantListDTO;
import com.brivitra.mobilepay.query.dto.RejectReasonDto;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignLklPolyMerchantQuery {

	private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantQuery.class);

	@Autowired
	private SignLklPolyMerchantDalMapper signLklPolyMerchantDalMapper;

	@Autowired
	private LklPolyMerchantRepository lklPolyMerchantRepository;

	/**
	 * 拉卡拉商户审核信息列表
	 * @param condition 查询条件
	 * @return 拉卡拉审核信息列表
	 * */
	public PagingResult<LklPolyMerchantListDTO> searchForPage(LaklPolyMerchantQueryCondition condition) {
		// Page number and size come from the condition; the total keeps the value PagingResult
		// starts with unless rows match.
		PagingResult<LklPolyMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
		int totalCount = this.signLklPolyMerchantDalMapper.selectLklPolyMerchantTotal(condition);
		List<LklPolyMerchantListDTO> dtoList = new ArrayList<>();
		if(totalCount > 0) {
			// Total is set only inside this branch, so a zero count returns an empty item list
			// with the initial total.
			pagingResult.setTotal(totalCount);
			dtoList = this.signLklPolyMerchantDalMapper.selectLklPolyMerchantForPage(condition);
		}
		pagingResult.setItems(dtoList);
		return pagingResult;
	}

	/**
	 * 根据商户ID查询拉卡拉信息
	 * @param merchantId -商户ID
	 * @return LklPolyMerchantInfoDTO
	 * */
	public LklPolyMerchantInfoDTO searchInfoByMerchantId(Long merchantId) {
		// No null check here; the id goes to the mapper as given and its result, possibly null, is
		// returned unchanged.
		return this.signLklPolyMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
	}

	/**
	 * 根据商户ID查询拒绝理由
	 * @param merchantId 商户ID
	 * @return RejectReasonDto
	 * */
	public RejectReasonDto searchRejectReason(Long merchantId) {
		Objects.requireNonNull(merchantId);
		// The Long id is wrapped in a MerchantId because the repository looks up by the domain id
		// type.
		LklPolyMerchant merchant = this.lklPolyMerchantRepository.fromMerchantId(new MerchantId(merchantId));
		RejectReasonDto rejectReasonDto = new RejectReasonDto();
		// A merchant with no signing record has no reject reason: the result stays empty.
		if (merchant == null) {
			return rejectReasonDto;
		}
		// The reject time is the record's last update time and the reason is its stored message.
		rejectReasonDto.setRejectTime(merchant.getTimestamp().getUpdateTime());
		rejectReasonDto.setRejectReason(merchant.getMessage());
		return rejectReasonDto;
	}

}
