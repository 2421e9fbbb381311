package com.brivitra.domain.mobilepay.signed.ali.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * What Alipay answered to the application.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class AliPayParams {

    /** 错误提示 (驳回原因) */
    private String errorMsg;
}
