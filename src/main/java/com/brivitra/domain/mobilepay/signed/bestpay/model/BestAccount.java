package com.brivitra.domain.mobilepay.signed.bestpay.model;

import com.brivitra.domain.mobilepay.signed.AccountType;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * 结算信息 of a Bestpay application.
 */
@Getter
@Setter
@Accessors(chain = true)
public class BestAccount {

    // 开户行
    private String bank;
    // 开户行总行代码
    private String bankAccountNumber;
    // 开户行账号
    private String accountNumber;
    // 开户名称
    private String accountName;
    // 开户类型
    private AccountType accountType;
    // 开户行所在地区
    private String bankAddress;
    // 其他信息
    private String otherInfo;
    // 所属支行名称
    private String subBranch;

    /**
     * The account type as stored: its code.
     */
    private String getAccountTypeValue() {
        return accountType == null ? null : accountType.value;
    }

    private void setAccountTypeValue(String value) {
        this.accountType = AccountType.getByValue(value);
    }
}
