package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of bestpay_branch_office: a Bestpay branch office (办事处) in a signed region.
 */
@Data
public class InBestpayBranchOffice {

    private Long id;

    private String name;

    private String value;

    private Long signedRegionId;
}
