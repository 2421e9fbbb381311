/*
 * Pairs an area manager id with a WeChat service-provider management id, and Lombok generates the
 * accessors.
 */
package com.brivitra.mobilepay.query.condition;

import lombok.Data;

@Data
public class WxSubMchManageInfoCondition {
    /**
     *区域管理员id
     */
    private Long managerId;
    /**
     *微信服务商管理id
     */
    private Long subMchManageId;
}
