/*
 * Filters direct stores by exact region value, e.g. andRegionValueEqualTo(code) adds
 * ("region_value =", code) to the current group.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InBestpayDirectExample extends Example<InBestpayDirectExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andRegionValueEqualTo(String value) {
            return add("region_value =", value);
        }
    }
}
