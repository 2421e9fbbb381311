/*
 * Holds a WeChat merchant contact's name, mobile phone and email; the class has no setters, so the
 * constructor supplies the values.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The merchant's contact person.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Contact {

    private String contact;

    private String mobilePhone;

    private String email;
}
