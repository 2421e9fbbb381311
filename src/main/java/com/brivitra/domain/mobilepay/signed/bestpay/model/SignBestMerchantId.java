/*
 * Wraps an application's numeric id; equals and hashCode compare that id, so two instances holding
 * the same number are equal.
 */
package com.brivitra.domain.mobilepay.signed.bestpay.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a Bestpay signing application.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignBestMerchantId {

    private Long id;
}
