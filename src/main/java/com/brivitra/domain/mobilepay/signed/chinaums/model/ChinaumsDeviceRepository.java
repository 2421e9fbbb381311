/*
 * Storage port for merchants' Chinaums device codes: a device is added by merchant and code, then
 * changed or removed by its id.
 */
package com.brivitra.domain.mobilepay.signed.chinaums.model;

import com.brivitra.merchant.domain.model.MerchantId;

/**
 * The merchants' Chinaums devices (设备号).
 */
public interface ChinaumsDeviceRepository {

    void save(MerchantId merchantId, String deviceCode);

    void updateDeviceCode(ChinaumsDeviceId id, String deviceCode);

    void delete(ChinaumsDeviceId id);
}
