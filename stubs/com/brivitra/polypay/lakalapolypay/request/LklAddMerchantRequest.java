/*
 * Lakala poly gateway (in-process stand-in): registration (进件) of a merchant for audit.
 */
package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LklAddMerchantResponse;
import com.brivitra.polypay.utils.PolyRequest;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class LklAddMerchantRequest implements PolyRequest<LklAddMerchantResponse> {

    private String appId;

    private String nonceStr;

    /** 审核结果回调地址 */
    private String notifyUrl;

    // 商户信息
    private String lakalaMerchantName;
    private String bizName;
    private String businessLicenseNumber;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String address;
    private String mccCode;
    private String bizContent;
    private String legalRepresentativeName;
    private Byte certificateType;
    private String certificateNumber;
    private Date certificateStart;
    private Date certificateEnd;
    private Integer certificateIsLong;
    private String contactMobile;

    // 结算信息
    private String openningBankNo;
    private String openningBankName;
    private String clearingBankNo;
    private String accountNo;
    private String accountName;
    private Byte accountKind;
    private String idCard;
    private String settlePeriod;
    private BigDecimal wechatPayFee;
    private BigDecimal alipayWalletFee;
    private BigDecimal unionpayWalletFee;

    // 证件照片
    private String imgIdCardFront;
    private String imgIdCardBehind;
    private String imgPassport;
    private String imgBankCard;
    private String imgBusinessLicence;
    private String imgPersonalPhoto;
    private String imgLintel;
    private String imgStore;
    private String imgCashier;
    private String imgAgreement;

    @Override
    public Class<LklAddMerchantResponse> responseClass() {
        return LklAddMerchantResponse.class;
    }
}
