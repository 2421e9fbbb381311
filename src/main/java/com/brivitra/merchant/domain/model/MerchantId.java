/*
 * Wraps a platform merchant's numeric id; Lombok equality compares that id, so two instances of
 * one id are equal.
 */
package com.brivitra.merchant.domain.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a platform merchant.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class MerchantId {

    private Long id;
}
