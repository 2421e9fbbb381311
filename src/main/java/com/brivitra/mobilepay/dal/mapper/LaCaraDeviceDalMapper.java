/*
 * Lists the device rows that belong to the LaCara record id passed in.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.dto.LaCaraDeviceDTO;

import java.util.List;

public interface LaCaraDeviceDalMapper {

    List<LaCaraDeviceDTO> searchLaCaraDeviceList(Long laCaraId);
}
