/*
 * Error for a sub-merchant number whose length is not 10, code 003002.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.commons.exception.BaseException;

public class SubMchIdLenthException extends BaseException {

    public SubMchIdLenthException() {
        super("003002","子商户号长度不是10位");
    }
}
