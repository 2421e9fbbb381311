/*
 * Loads one application row with its large columns by Long primary key.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;

public interface InWXPayMerchantMapper {

    InWXPayMerchantWithBLOBs selectByPrimaryKey(Long id);
}
