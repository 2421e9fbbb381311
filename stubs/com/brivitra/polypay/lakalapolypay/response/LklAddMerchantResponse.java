/*
 * Lakala poly gateway (in-process stand-in): registration answer with the assigned merchant number.
 */
package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.utils.PolyResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LklAddMerchantResponse extends PolyResponse {

    /** 拉卡拉商户号 */
    private String merchantNum;
}
