/*
 * Passes additions, code changes and removals of merchants' Chinaums devices straight to the
 * device repository, adding no checks of its own.
 */
package com.brivitra.domain.mobilepay.signed.chinaums.service;

import com.brivitra.domain.mobilepay.signed.chinaums.model.ChinaumsDeviceId;
import com.brivitra.domain.mobilepay.signed.chinaums.model.ChinaumsDeviceRepository;
import com.brivitra.merchant.domain.model.MerchantId;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChinaumsDeviceDomainService {

    @Autowired
    private ChinaumsDeviceRepository chinaumsDeviceRepository;

    /**
     * The code is handed on unchanged, with no blank or duplicate check here.
     */
    public void addDevice(MerchantId merchantId, String deviceCode) {
        chinaumsDeviceRepository.save(merchantId, deviceCode);
    }

    public void updateDevice(ChinaumsDeviceId id, String deviceCode) {
        chinaumsDeviceRepository.updateDeviceCode(id, deviceCode);
    }

    /**
     * Removes by device id alone; no merchant is given or checked.
     */
    public void deleteDevice(ChinaumsDeviceId id) {
        chinaumsDeviceRepository.delete(id);
    }
}
