/*
 * Filters branch offices by a LIKE on value; andValueLike passes the string unchanged, so the
 * caller adds any % wildcards.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InBestpayBranchOfficeExample extends Example<InBestpayBranchOfficeExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andValueLike(String value) {
            return add("value like", value);
        }
    }
}
