/*
 * Holds one page of results: position, total count and items, which start as an empty list.
 */
package com.brivitra.partner.platform.common.basic;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list with the total count; empty until set.
 */
@Getter
@Setter
@NoArgsConstructor
public class PagingResult<T> {

    private int pageNumber;

    private int pageSize;

    private int total;

    private List<T> items = new ArrayList<>();

    public PagingResult(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * Leaves pageNumber and pageSize at 0; the given list replaces the empty default, even when it
     * is null.
     */
    public PagingResult(int total, List<T> items) {
        this.total = total;
        this.items = items;
    }
}
