/*
 * Error with code 006001, raised when a bank information query fails.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.commons.exception.BaseException;

public class QueryBankInfoException extends BaseException {

    public QueryBankInfoException() {
        super("006001", "银行信息查询出错");
    }
}
