/*
 * Builds query conditions for signing rows, either by row id with an "id =" clause or by the
 * owning merchant with a "merchant_id =" clause.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InSignBestMerchantExample extends Example<InSignBestMerchantExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andIdEqualTo(Long value) {
            return add("id =", value);
        }

        public Criteria andMerchantIdEqualTo(Long value) {
            return add("merchant_id =", value);
        }
    }
}
