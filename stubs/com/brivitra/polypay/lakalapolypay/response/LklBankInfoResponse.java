/*
 * Lakala poly gateway (in-process stand-in): banks found for a search.
 */
package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.utils.PolyResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class LklBankInfoResponse extends PolyResponse {

    private List<LklBankInfoDTO> banks = new ArrayList<>();
}
