package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.BestpayOfficeDTO;
import com.brivitra.mobilepay.query.dto.SignedRegionOfficeDTO;
import com.brivitra.partner.platform.model.InBestpayBranchOffice;
import com.brivitra.partner.platform.model.InBestpayBranchOfficeExample;

import java.util.List;

public interface BestpayBranchOfficeMapper {

    /**
     * Bestpay branch offices as tree nodes under the signed regions of the type.
     */
    List<SignedRegionOfficeDTO> selectWithRegionList(int type);

    List<InBestpayBranchOffice> selectByExample(InBestpayBranchOfficeExample example);

    List<BestpayOfficeDTO> selectDalByExample(InBestpayBranchOfficeExample example);
}
