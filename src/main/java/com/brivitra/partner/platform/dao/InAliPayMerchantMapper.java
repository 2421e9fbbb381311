/*
 * Loads one merchant application row by its Long primary key.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAliPayMerchant;

public interface InAliPayMerchantMapper {

    InAliPayMerchant selectByPrimaryKey(Long id);
}
