/*
 * Carries business query filters with Lombok getters and setters only. Equality and toString come
 * from QueryCondition or Object.
 */
package com.brivitra.mobilepay.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXPayMerchantBusinessQueryCondition extends QueryCondition {

    private String merchantName;

    private String agentName;

    private Byte status;

    private Byte type;

    /**
     * Time bounds are kept as plain strings, with no parsing or format checking here.
     */
    private String startTime;

    private String endTime;

    private String countTimeStart;

    private String countTimeEnd;

    private String managerName;

    private Long agentId;
}
