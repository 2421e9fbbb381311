/*
 * Business exception with fixed code 000000 and an illegal-operation message.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.commons.exception.BaseException;

public class IllegalOperationException extends BaseException {
    public IllegalOperationException() {
        super("000000","非法操作");
    }
}
