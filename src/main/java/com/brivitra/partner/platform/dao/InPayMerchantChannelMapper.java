package com.brivitra.partner.platform.dao;

/**
 * Mapper of pay_merchant_channel rows; no statement is called yet.
 */
public interface InPayMerchantChannelMapper {
}
