package com.brivitra.domain.mobilepay.signed;

/**
 * The channel whose categories and regions a category or signed_region row belongs to (its type).
 */
public enum SignedType {

    BEST(3);

    public final int value;

    SignedType(int value) {
        this.value = value;
    }
}
