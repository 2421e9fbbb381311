package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.mobilepay.query.dto.SignAuditMsgListDTO;

import java.util.List;

public interface SignAuditMsgDalMapper {

    /**
     * The messages of the merchant on the pay channel, newest first.
     */
    List<SignAuditMsgListDTO> selectSignAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition condition);
}
