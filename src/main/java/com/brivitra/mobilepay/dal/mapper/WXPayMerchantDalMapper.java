/*
 * Declares read queries over pay merchant records on top of the operations inherited from
 * InWXPayMerchantMapper: a detail lookup by merchant ID, audit messages by pay merchant ID, and
 * two count and page pairs that take the same condition object.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.WXPayMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.WXAuditMsgDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.WXPayMerchantListDTO;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WXPayMerchantDalMapper extends InWXPayMerchantMapper {

    /**
     * 根据商户ID查询微信支付商户详情
     * @param merchantId
     * @return
     */
    WXPayMerchantInfoDTO selectDetailInfoByMerchantId (Long merchantId);

    /**
     * 查询微信支付商户总数
     * @param condition
     * @return
     */
    int selectWXPayMerchantTotal(@Param("condition") WXPayMerchantQueryCondition condition);

    List<WXPayMerchantListDTO> selectWXPayMerchantForPage(@Param("condition") WXPayMerchantQueryCondition condition);

    /**
     * Sub-agent variant of the count and page pair, bound under the same "condition" name as the
     * two queries above.
     */
    int selectSubAgentWXPayMerchantTotal(@Param("condition") WXPayMerchantQueryCondition condition);

    List<WXPayMerchantListDTO> selectSubAgentWXPayMerchantForPage(@Param("condition") WXPayMerchantQueryCondition condition);

    /**
     * 根据微信支付商户id查询审核信息
     * @param wxPayMerchantId
     * @return
     */
    List<WXAuditMsgDTO> selectWXAuditMsgByWXPayMerchantId(Long wxPayMerchantId);


}
