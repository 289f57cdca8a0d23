/*
 * Checked exception that pairs a message or wrapped cause with an HTTP status code. Both
 * constructors require the code, and getHttpCode returns it unchanged.
 */
package com.xy.analytics.sdk.exceptions;

public class ResponseErrorException extends Exception {
    public ResponseErrorException(String message,int code) {
        super(message);
        httpCode = code;
    }

    public ResponseErrorException(Throwable cause,int code) {
        super(cause);
        httpCode = code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    private int httpCode;
}
