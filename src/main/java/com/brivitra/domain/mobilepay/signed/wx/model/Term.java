/*
 * Holds a validity period as begin and end dates plus the isLong flag; no setters exist, so the
 * constructor fills all three.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * A validity term; isLong 1 = 长期.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Term {

    private Date begin;

    private Date end;

    private Integer isLong;
}
