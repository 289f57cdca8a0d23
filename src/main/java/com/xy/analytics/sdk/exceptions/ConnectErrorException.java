/*
 * Carries a connection failure plus a retry delay: the message-only constructor sets 30 * 1000,
 * the header constructor parses the header as an integer, and the cause-only constructor leaves
 * the delay at 0.
 */
package com.xy.analytics.sdk.exceptions;

public class ConnectErrorException extends Exception {
    private int mRetryAfter;

    public ConnectErrorException(String message) {
        super(message);
        mRetryAfter = 30 * 1000;
    }

    public ConnectErrorException(Throwable cause) {
        super(cause);
    }

    public ConnectErrorException(String message, String retryAfterHeader) {
        super(message);
        try {
            // A null or non-numeric header, such as "abc", throws NumberFormatException and yields
            // 0.
            mRetryAfter = Integer.parseInt(retryAfterHeader);
        } catch (NumberFormatException e) {
            mRetryAfter = 0;
        }
    }

    public int getRetryAfter() {
        return mRetryAfter;
    }
}
