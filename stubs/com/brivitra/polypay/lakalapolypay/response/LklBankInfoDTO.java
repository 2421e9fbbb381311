/*
 * Lakala poly gateway (in-process stand-in): one bank of a bank search.
 */
package com.brivitra.polypay.lakalapolypay.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class LklBankInfoDTO {

    /** 开户行名称 */
    private String bankName;

    /** 开户行联行号 */
    private String openingBank;

    /** 清算行联行号 */
    private String clearingBank;
}
