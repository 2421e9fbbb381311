/*
 * Lakala poly gateway (in-process stand-in): search of banks and branches for a settlement card.
 */
package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LklBankInfoResponse;
import com.brivitra.polypay.utils.PolyRequest;
import lombok.Data;

@Data
public class LklBankInfoRequest implements PolyRequest<LklBankInfoResponse> {

    private String appId;

    private String nonceStr;

    /** 银行名称或开户行 */
    private String keyword;

    @Override
    public Class<LklBankInfoResponse> responseClass() {
        return LklBankInfoResponse.class;
    }
}
