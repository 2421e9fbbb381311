/*
 * Holds the account a WeChat signing application settles to: account type, holder name, bank, bank
 * city, branch and number, all supplied by the constructor.
 */
package com.brivitra.domain.mobilepay.signed.wx.model;

import com.brivitra.domain.mobilepay.signed.AccountType;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The account the merchant is settled to.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SettlementAccount {

    private AccountType accountType;

    private String accountName;

    private String accountBank;

    private String cityOfAccountBank;

    private String accountBankBranch;

    /**
     * Kept as a String, so leading zeros of an account number are preserved.
     */
    private String accountNumber;
}
