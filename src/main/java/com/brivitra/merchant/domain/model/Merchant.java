package com.brivitra.merchant.domain.model;

import com.brivitra.promote.domain.manager.model.AgentId;
import com.brivitra.promote.domain.manager.model.ManagerId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A merchant of the platform, owned by an agent and looked after by one of its managers.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Merchant {

    private MerchantId id;

    private String name;

    private AgentId agentId;

    private ManagerId managerId;

    /** 微信公众号openId */
    private String openId;

    /** 微信子商户号 */
    private String subMchId;

    public void configOpenId(String openId) {
        this.openId = openId;
    }

    public void configSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }
}
