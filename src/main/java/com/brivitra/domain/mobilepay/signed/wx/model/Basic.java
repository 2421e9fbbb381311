package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Name and address of the merchant as registered.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Basic {

    private String merchantName;

    private String registeredAddress;
}
