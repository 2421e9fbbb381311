/*
 * Pages Chinaums device rows: the total and the page are both read from one condition object.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.mobilepay.query.condition.ChinaumsDeviceCondition;
import com.brivitra.mobilepay.query.dto.ChinaumsDeviceListDTO;

import java.util.List;

public interface ChinaumsDeviceDalMapper {

    Integer countAll(ChinaumsDeviceCondition condition);

    /**
     * The name must match its statement id in the mapper XML exactly as spelt.
     */
    List<ChinaumsDeviceListDTO> seacrhAllForPage(ChinaumsDeviceCondition condition);
}
