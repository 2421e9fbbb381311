/*
 * Adds three text fields to the inherited category-detail row, and its equals and hashCode also
 * take in the inherited fields.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * category_detail with its TEXT columns.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InCategoryDetailWithBLOBs extends InCategoryDetail {

    private String categoryTips;

    private String specialTips;

    private String goodDescPh;
}
