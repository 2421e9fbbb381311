/*
 * Loads one merchant row by its Long primary key.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchant;

public interface InMerchantMapper {

    InMerchant selectByPrimaryKey(Long id);
}
