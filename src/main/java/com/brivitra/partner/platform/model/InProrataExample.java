package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

/**
 * Query condition for prorata rows whose Criteria adds no filter methods, so only what
 * GeneratedCriteria itself offers can be used.
 */
public class InProrataExample extends Example<InProrataExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {
    }
}
