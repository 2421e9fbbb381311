/*
 * Reads the Bestpay direct rows that match a generated example's criteria, through a MyBatis
 * statement bound by method name.
 */
package com.brivitra.mobilepay.dal.mapper;

import com.brivitra.partner.platform.model.InBestpayDirect;
import com.brivitra.partner.platform.model.InBestpayDirectExample;

import java.util.List;

public interface BestpayDirectMapper {

    List<InBestpayDirect> selectByExample(InBestpayDirectExample example);
}
