/*
 * Value id of one LaCara sign record; the LaCara service builds it from a raw Long to load the
 * record.
 */
package com.brivitra.domain.mobilepay.signed.lacara.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of a LaCara sign record.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SignLaCaraId {

    private Long id;
}
