/*
 * Value id of one LBF signing application, used to load it for submission to the aggregator
 * platform.
 */
package com.brivitra.domain.mobilepay.signed.lbf.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of an LBF signing application.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class LBFMerchantId {

    private Long id;
}
