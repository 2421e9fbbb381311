package com.brivitra.commons.exception;

import lombok.Getter;

/**
 * Business error with a code for the caller and a readable message.
 */
@Getter
public class BaseException extends RuntimeException {

    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }
}
