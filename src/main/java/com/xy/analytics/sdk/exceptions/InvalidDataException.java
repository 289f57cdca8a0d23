/*
 * Checked exception, so callers must declare or handle it; built from either a message or a
 * wrapped cause.
 */
package com.xy.analytics.sdk.exceptions;

/**
 * 从各个地方传递过来的参数异常
 */
public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }
    public InvalidDataException(Throwable cause) {
        super(cause);
    }
}
