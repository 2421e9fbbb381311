/*
 * Identifies a Lakala poly signing record by a Long; the generated equals and hashCode compare two
 * ids by that value.
 */
package com.brivitra.domain.mobilepay.signed.lklpoly.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a Lakala poly signing record.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class LklPolyMerchantId {

    private Long id;
}
