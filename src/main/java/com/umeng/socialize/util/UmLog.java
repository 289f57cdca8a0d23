/*
 * Writes tagged Android log messages at info, warn, error and debug levels, but only after
 * setEnabled(true). Each public level method joins its arguments into one string, and printChunked
 * splits it into pieces of at most LOG_CHUNK_SIZE characters. Each piece goes to printLog, which
 * picks the matching Log call and prefixes the tag with DEFAULT_TAG.
 */
package com.umeng.socialize.util;

import android.text.TextUtils;
import android.util.Log;

public class UmLog {

    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        UmLog.enabled = enabled;
    }

    public static void info(String tag, Object... content) {
        if (isEnabled()) {
            printChunked(Log.INFO, tag, joinArgs(content));
        }
    }

    public static void warn(String tag, Object... content) {
        if (isEnabled()) {
            printChunked(Log.WARN, tag, joinArgs(content));
        }
    }

    public static void error(String tag, Object... content) {
        if (isEnabled()) {
            printChunked(Log.ERROR, tag, joinArgs(content));
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String tag, Object... content) {

        if (isEnabled()) {
            printChunked(Log.DEBUG, tag, joinArgs(content));
        }
    }

    /**
     * Print log.
     *
     * @param level   level
     * @param rawTag  the tag
     * @param content msg
     */
    private static void printLog(final int level, final String rawTag, final String content) {
        // Levels other than the four handled, including ASSERT, are dropped silently.
        switch (level) {

            case Log.INFO:
                Log.i(buildTag(rawTag), content);
                break;
            case Log.WARN:
                Log.w(buildTag(rawTag), content);
                break;
            case Log.ERROR:
                Log.e(buildTag(rawTag), content);
                break;
            case Log.DEBUG:
                Log.d(buildTag(rawTag), content);
                break;
            case Log.ASSERT:
            default:
                break;
        }
    }

    // Logs the content in pieces of at most LOG_CHUNK_SIZE characters.
    private static void printChunked(int level, String rawTag, String content) {
        if (content == null) {
            return;
        }

        // Example: a 7000-character message is logged as pieces of 3072, 3072 and 856 characters.
        while (content.length() > LOG_CHUNK_SIZE) {
            printLog(level, rawTag, content.substring(0, LOG_CHUNK_SIZE));
            content = content.substring(LOG_CHUNK_SIZE);
        }

        // Content reaches this point empty only when the message itself was empty, and then no
        // line is logged.
        if (content.length() > 0) {
            printLog(level, rawTag, content);
        }
    }

    public static String getStackTrace(Throwable e) {
        return Log.getStackTraceString(e);
    }

    private static String buildTag(String rawTag) {
        // An empty or null tag gives AZX alone; a tag of net gives AZX.net.
        return TextUtils.isEmpty(rawTag) ? DEFAULT_TAG : DEFAULT_TAG + '.' + rawTag;
    }

    private static final String DEFAULT_TAG = "AZX";
    private static final int LOG_CHUNK_SIZE = 3072;

    private static String joinArgs(Object... args) {
        if (args == null || args.length == 0) {
            return "";
        }

        // A single argument goes through String.valueOf, so a lone null becomes the text null. In
        // the loop below, null arguments are skipped and the rest are concatenated with no
        // separator.
        if (args.length == 1) {
            return String.valueOf(args[0]);
        }

        StringBuilder builder = new StringBuilder();
        for (Object o : args) {
            if (null == o) {
                continue;
            }

            builder.append(o);
        }

        return builder.toString();
    }

}
