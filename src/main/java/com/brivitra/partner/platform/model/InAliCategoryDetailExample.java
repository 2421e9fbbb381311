/*
 * Builds category filters: each criteria method appends a column comparison, e.g.
 * andPIdEqualTo(0L) adds ("p_id =", 0) to the current group.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InAliCategoryDetailExample extends Example<InAliCategoryDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        /**
         * Passing null throws IllegalArgumentException from add, so an absent value cannot be
         * turned into a condition.
         */
        public Criteria andCateValueEqualTo(String value) {
            return add("cate_value =", value);
        }

        public Criteria andPIdEqualTo(Long value) {
            return add("p_id =", value);
        }
    }
}
