/*
 * Wraps the Long key of a Pufa signing record; Lombok equality and hash compare that key, so ids
 * of one value match.
 */
package com.brivitra.domain.mobilepay.signed.pufa.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a Pufa bank signing record.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignPufaBankId {

    private Long id;
}
