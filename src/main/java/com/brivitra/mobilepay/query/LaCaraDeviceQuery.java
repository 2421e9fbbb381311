/*
 * Returns the device list for one laCaraId by passing it straight to the mapper, with no
 * filtering, conversion or null handling here.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.dal.mapper.LaCaraDeviceDalMapper;
import com.brivitra.mobilepay.query.dto.LaCaraDeviceDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 拉卡拉设备查询类
 *
 */
@Component
public class LaCaraDeviceQuery {

    @Autowired
    private LaCaraDeviceDalMapper laCaraDeviceDalMapper;

    public List<LaCaraDeviceDTO> searchList(Long laCaraId){
        return laCaraDeviceDalMapper.searchLaCaraDeviceList(laCaraId);
    }

}
