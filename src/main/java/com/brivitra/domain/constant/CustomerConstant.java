package com.brivitra.domain.constant;

/**
 * This platform's credentials at the aggregator (poly) platform.
 */
public class CustomerConstant {

    public static final String CUSTOMER_APP_ID = "mobilepay";

    public static final String CUSTOMER_KEY = "mobilepay-poly-key";

    private CustomerConstant() {
    }
}
