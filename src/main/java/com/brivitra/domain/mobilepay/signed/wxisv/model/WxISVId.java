/*
 * Wraps the Long key of a WeChat ISV; Lombok equality and hash compare that key, so ids of one
 * value match.
 */
package com.brivitra.domain.mobilepay.signed.wxisv.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a WeChat ISV (服务商).
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class WxISVId {

    private Long id;
}
