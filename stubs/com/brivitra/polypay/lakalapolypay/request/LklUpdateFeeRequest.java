/*
 * Lakala poly gateway (in-process stand-in): fee change application of a registered merchant.
 */
package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.utils.PolyRequest;
import com.brivitra.polypay.utils.PolyResponse;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class LklUpdateFeeRequest implements PolyRequest<PolyResponse> {

    private String appId;

    private String nonceStr;

    private String merchantNum;

    private BigDecimal wechatPayFee;

    private BigDecimal alipayWalletFee;

    private BigDecimal unionpayWalletFee;

    /** 商务协议或银行流水 */
    private String imgAgreement;

    @Override
    public Class<PolyResponse> responseClass() {
        return PolyResponse.class;
    }
}
