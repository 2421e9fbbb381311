package com.brivitra.partner.platform.common.basic;

import lombok.Getter;
import lombok.Setter;

/**
 * A page asked for, with the total once it is known.
 */
@Getter
@Setter
public class Page extends QueryCondition {

    private Integer total;
}
