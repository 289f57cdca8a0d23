/* Stand-in for MiPush's Logger (renamed f.y.c.a.g_2; MiPush is not served): b(context, logger) sets the logger the SDK writes to. */
package f.y.c.a;

import android.content.Context;

import f.y.a.a.a.a_2;

public class g_2 {
    private static a_2 logger;

    public static void b(Context context, a_2 newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        if (logger != null) logger.log(content);
    }
}
