/*
 * Reads Chinaums merchant signing records. It offers a paged list that counts first and loads rows
 * only when there are matches, and a detail lookup. The detail is completed with the signing
 * failure message that SignAuditMsgDalMapper holds for the CHAINUMS pay channel.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.mobilepay.dal.mapper.SignAuditMsgDalMapper;
import com.brivitra.mobilepay.dal.mapper.SignChinaumsMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.mobilepay.query.condition.SignChinaumsMerchantCondition;
import com.brivitra.mobilepay.query.dto.SignChinaumsMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignChinaumsMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignChinaumsMerchantQuery {

    @Autowired
    private SignChinaumsMerchantDalMapper signChinaumsMerchantDalMapper;

    @Autowired
    private SignAuditMsgDalMapper signAuditMsgDalMapper;

    /**
     * 分页查询签约银联商务商户信息
     *
     * @param condition
     * @return
     */
    public PagingResult searchAllForPage(SignChinaumsMerchantCondition condition) {
        // Page number and size are set before counting, so even a zero count returns them; total
        // and items are set only when rows match.
        PagingResult<SignChinaumsMerchantListDTO> pagingResult =
                new PagingResult<SignChinaumsMerchantListDTO>(condition.getPageNumber(), condition.getPageSize());
        Integer count = signChinaumsMerchantDalMapper.countAll(condition);
        if (count > 0) {
            List<SignChinaumsMerchantListDTO> signChinaumsMerchantListDTOS =
                    signChinaumsMerchantDalMapper.searchAllForPage(condition);
            pagingResult.setTotal(count);
            pagingResult.setItems(signChinaumsMerchantListDTOS);
        }
        return pagingResult;
    }

    /**
     * The failure-message lookup uses the merchant id read from the loaded DTO, not the argument.
     * That id is combined with the CHAINUMS channel id to select this channel's failure reason.
     * A merchant with no signing record gives null.
     */
    public SignChinaumsMerchantInfoDTO SearchDetail(Long merchantId){
        SignChinaumsMerchantInfoDTO signChinaumsMerchantInfoDTO = signChinaumsMerchantDalMapper.searchDetail(merchantId);
        if (signChinaumsMerchantInfoDTO == null) {
            return null;
        }
        /** 查询签约失败原因 */
        SignAuditMsgQueryCondition signAuditMsgQueryCondition = new SignAuditMsgQueryCondition();
        signAuditMsgQueryCondition.setPayChannelId(PayChannelConstant.CHAINUMS.longValue());
        signAuditMsgQueryCondition.setMerchantId(signChinaumsMerchantInfoDTO.getMerchantId());
        signChinaumsMerchantInfoDTO.setLoseMsg(signAuditMsgDalMapper.selectSignAuditMsgByMerchantIdAndPayChannelId(signAuditMsgQueryCondition));
        return signChinaumsMerchantInfoDTO;
    }
}
