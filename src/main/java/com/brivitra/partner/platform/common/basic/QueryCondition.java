package com.brivitra.partner.platform.common.basic;

import lombok.Getter;
import lombok.Setter;

/**
 * Paging of a list query; pages count from 1.
 */
@Getter
@Setter
public class QueryCondition {

    private int pageNumber = 1;

    private int pageSize = 10;

    /**
     * Rows before the page, for LIMIT offset, pageSize.
     */
    public int getOffset() {
        return (pageNumber - 1) * pageSize;
    }
}
