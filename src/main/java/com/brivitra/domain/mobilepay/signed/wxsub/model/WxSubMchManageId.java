/*
 * Wraps a special sub-merchant's numeric id; Lombok equality compares only that id.
 */
package com.brivitra.domain.mobilepay.signed.wxsub.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a special sub-merchant.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class WxSubMchManageId {

    /**
     * May be null, since the all-args constructor accepts any Long.
     */
    private Long id;
}
