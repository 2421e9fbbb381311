/*
 * Filters category detail rows by exact value; andValueEqualTo adds ("value =", v) and throws
 * IllegalArgumentException when v is null.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InCategoryDetailExample extends Example<InCategoryDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andValueEqualTo(String value) {
            return add("value =", value);
        }
    }
}
