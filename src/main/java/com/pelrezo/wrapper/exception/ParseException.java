package com.pelrezo.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * An answer that could not be parsed or carried a code other than 200. errorCode is the server
 * code as text ("-1" when the body could not be parsed).
 */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String message, Response response) {
        this("-1", message, response);
    }

    public ParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
