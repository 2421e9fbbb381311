/*
 * Passes a query condition to a DAL mapper and returns the matching review message rows as
 * SignAuditMsgListDTO.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.SignAuditMsgDalMapper;
import com.brivitra.mobilepay.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.mobilepay.query.dto.SignAuditMsgListDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商户审核
 */
@Service
public class SignAuditMsgQuery {

    @Autowired
    private SignAuditMsgDalMapper signAuditMsgDalMapper;

    /**
     * 根据商家id查询审核信息
     */
    public List<SignAuditMsgListDTO> selectSignAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition condition) {
        // The condition goes through with no check here, so any filtering and any null handling
        // happen in the mapper.
        return signAuditMsgDalMapper.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
    }
}
