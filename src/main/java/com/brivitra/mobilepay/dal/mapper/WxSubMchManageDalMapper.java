/*
 * Declares sub-merchant management queries as three list and count pairs that share a
 * WxSubMchManageCondition (a base pair plus Agent and Manager variants), along with a
 * single-record lookup by WxSubMchManageInfoCondition and an ISV list.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.WxSubMchManageCondition;
import com.brivitra.mobilepay.query.condition.WxSubMchManageInfoCondition;
import com.brivitra.mobilepay.query.dto.WxISVDTO;
import com.brivitra.mobilepay.query.dto.WxSubMchManageDTO;
import com.brivitra.mobilepay.query.dto.WxSubMchManageInfoDTO;

import java.util.List;

public interface WxSubMchManageDalMapper {

    List<WxSubMchManageDTO> wXSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition);

    int wXSubMchManageListCount(WxSubMchManageCondition wxSubMchManageCondition);

    List<WxSubMchManageDTO> wXSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition);

    int wXSubMchManageListCountAgent(WxSubMchManageCondition wxSubMchManageCondition);

    List<WxSubMchManageDTO> wXSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition);

    int wXSubMchManageListCountManager(WxSubMchManageCondition wxSubMchManageCondition);

    WxSubMchManageInfoDTO searchWXSubMchManageInfo(WxSubMchManageInfoCondition condition);

    /**
     * Takes no arguments, so callers cannot narrow the ISV list it returns by any condition.
     */
    List<WxISVDTO> selectIsvList();
}
