/*
 * Holds a list of merchant business rows, one aggregate count object and a Page together as one
 * result object.
 */
package com.brivitra.mobilepay.query.dto;

import com.brivitra.partner.platform.common.basic.Page;
import lombok.Data;

import java.util.List;

@Data
public class WXPayMerchantBusinessUniteDTO {

    private List<WXPayMerchantBusinessDTO> agentCountOrderCommons;

    private WXPayMerchantBusinessProrataCountDTO agentCountOrder;

    private Page page;
}
