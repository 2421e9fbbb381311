/*
 * Lakala poly gateway (in-process stand-in): status query of a registered merchant.
 */
package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.utils.PolyRequest;
import lombok.Data;

@Data
public class LklRefreshMerchantRequest implements PolyRequest<LklRefreshMerchantResponse> {

    private String appId;

    private String nonceStr;

    /** 拉卡拉商户号 */
    private String merchantNum;

    @Override
    public Class<LklRefreshMerchantResponse> responseClass() {
        return LklRefreshMerchantResponse.class;
    }
}
