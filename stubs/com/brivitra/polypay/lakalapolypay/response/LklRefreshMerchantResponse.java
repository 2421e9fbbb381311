/*
 * Lakala poly gateway (in-process stand-in): merchant status answer.
 */
package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.utils.PolyResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LklRefreshMerchantResponse extends PolyResponse {

    /** 1 审核中, 2 审核通过, 3 审核拒绝 */
    private String status;
}
