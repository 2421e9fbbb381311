/*
 * Builds query conditions on the parent column: andPIdEqualTo adds a "p_id =" clause, so passing a
 * region's id selects the regions directly under it, as getCityCode(3) in the tests relies on.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InMerchantRegionInfoExample extends Example<InMerchantRegionInfoExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andPIdEqualTo(Integer value) {
            return add("p_id =", value);
        }
    }
}
