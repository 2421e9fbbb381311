/*
 * Groups a pay type, pay entry and pay channel id; all three are nullable wrapper types.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class PayMerchantConfDTO {
    private Byte payType;
    private Byte payEntry;
    private Integer payChannelId;
}
