/*
 * Builds query conditions by type and depth: andTypeEqualTo adds "type =" and
 * andLevelLessThanOrEqualTo adds "level <=". For example, a level of 2 keeps rows of levels 2 and
 * lower and drops level 3.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InSignedRegionExample extends Example<InSignedRegionExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andTypeEqualTo(Integer value) {
            return add("type =", value);
        }

        public Criteria andLevelLessThanOrEqualTo(Integer value) {
            return add("level <=", value);
        }
    }
}
