package com.brivitra.mobilepay.application;

import com.brivitra.commons.exception.BaseException;

/**
 * Thrown when no commission ratio setting has the given id. Error code 003005.
 */
public class ProrataNotExistException extends BaseException {
    public ProrataNotExistException() {
        super("003005", "分润配置不存在");
    }
}
