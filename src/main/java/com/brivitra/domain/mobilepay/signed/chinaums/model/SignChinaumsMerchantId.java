/*
 * Value id of one merchant's Chinaums sign record, used to load it for staff accept, reject and
 * number changes.
 */
package com.brivitra.domain.mobilepay.signed.chinaums.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a merchant's Chinaums sign record.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignChinaumsMerchantId {

    private Long id;
}
