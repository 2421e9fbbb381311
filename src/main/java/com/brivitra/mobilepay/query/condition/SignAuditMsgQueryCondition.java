/*
 * Pairs a merchant id with a pay channel id; unlike the other conditions it extends no base class.
 */
package com.brivitra.mobilepay.query.condition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SignAuditMsgQueryCondition {

    private Long merchantId;

    private Long payChannelId;

}
