/*
 * Builds query conditions on the type column: andTypeEqualTo passes the text "type =" and the
 * value to the inherited add, and newCriteria gives the base Example a Criteria of this subclass.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InCategoryExample extends Example<InCategoryExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andTypeEqualTo(Integer value) {
            return add("type =", value);
        }
    }
}
