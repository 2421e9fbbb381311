/*
 * Builds query conditions on the dictionary type: andTypeCodeEqualTo adds a "type_code =" clause,
 * so one type code lists the items of that dictionary.
 */
package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.Example;

public class InSysDictItemExample extends Example<InSysDictItemExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria<Criteria> {

        public Criteria andTypeCodeEqualTo(String value) {
            return add("type_code =", value);
        }
    }
}
