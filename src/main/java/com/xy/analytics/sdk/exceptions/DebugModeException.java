/*
 * Unchecked exception for failures specific to debug mode, built from a message or a wrapped
 * cause.
 */
package com.xy.analytics.sdk.exceptions;

/**
 * 专门抛出 DEBUG 模式模式下特有的异常。在 App 层，这类异常不应该被捕获。
 */
public class DebugModeException extends RuntimeException {
    public DebugModeException(String message) {
        super(message);
    }
    public DebugModeException(Throwable cause) {
        super(cause);
    }
}
