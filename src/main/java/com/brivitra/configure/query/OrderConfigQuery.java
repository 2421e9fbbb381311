package com.brivitra.configure.query;

import com.brivitra.configure.query.dto.OpenPayStatusDTO;

import java.util.List;

/**
 * Display texts of order states; each query is one statement of its mapper XML.
 */
public interface OrderConfigQuery {

    List<OpenPayStatusDTO> selectPayStatus();

    /**
     * 订单异常状态文字
     */
    String orderIsException(Long orderId);
}
