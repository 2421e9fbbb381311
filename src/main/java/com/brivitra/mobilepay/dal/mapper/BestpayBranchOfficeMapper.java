package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.SignedRegionOfficeDTO;

import java.util.List;

public interface BestpayBranchOfficeMapper {

    /**
     * Bestpay branch offices as tree nodes under the signed regions of the type.
     */
    List<SignedRegionOfficeDTO> selectWithRegionList(int type);
}
