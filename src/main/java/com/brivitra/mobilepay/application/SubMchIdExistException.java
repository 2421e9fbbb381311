/*
 * Error raised when a sub-merchant number already exists, code 003001.
 */
package com.brivitra.mobilepay.application;

import com.brivitra.commons.exception.BaseException;

public class SubMchIdExistException extends BaseException {

    public SubMchIdExistException() {
        super("003001","子商户号已存在");
    }
}
