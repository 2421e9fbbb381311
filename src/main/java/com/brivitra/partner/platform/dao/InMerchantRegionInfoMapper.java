/*
 * Reads region rows by example, or one by id; that key is Integer, unlike the Long keys of the
 * other selectByPrimaryKey methods here.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantRegionInfo;
import com.brivitra.partner.platform.model.InMerchantRegionInfoExample;

import java.util.List;

public interface InMerchantRegionInfoMapper {

    List<InMerchantRegionInfo> selectByExample(InMerchantRegionInfoExample example);

    InMerchantRegionInfo selectByPrimaryKey(Integer id);
}
