/*
 * Builds query conditions on area rows by level, parent or district code, and each method adds one
 * equality clause. Because parentId holds the parent's district code and not its row id,
 * andParentIdEqualTo with a city's district value selects the areas under that city.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InXingYeAreaExample extends Example<InXingYeAreaExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andLevelEqualTo(Integer value) {
            return add("level =", value);
        }

        public Criteria andParentIdEqualTo(String value) {
            return add("parent_id =", value);
        }

        public Criteria andDistrictEqualTo(String value) {
            return add("district =", value);
        }
    }
}
