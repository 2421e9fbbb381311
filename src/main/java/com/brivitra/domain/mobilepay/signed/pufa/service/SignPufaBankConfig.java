package com.brivitra.domain.mobilepay.signed.pufa.service;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Settings of the Pufa bank channel.
 */
@Getter
@Component
public class SignPufaBankConfig {

    /** 直连微信公众号渠道的合作方 */
    @Value("${pufa.direct.partner}")
    private String directPufaWeiXinPublicPartner;

    /** 直连签名密钥 */
    @Value("${pufa.direct.key}")
    private String key;

    /** 间连进件接口地址 */
    @Value("${pufa.indirect.url}")
    private String indirectUrl;
}
