/*
 * Plain Lombok data holder for three bank-related strings, with accessors, equality and toString
 * generated by @Data.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class LklPolyBankInfoDTO {

    private String bankName;

    private String openingBank;

    private String clearingBank;

}
