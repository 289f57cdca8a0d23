package f.e.l.predictor;

import android.util.Log;

public class PredictorLogger {

    /**
     * 112 is binary 1110000, so bit 6 (value 64) is set and logging is on by default.
     */
    public static int logFlags = 112;

    public static void log(String tag, String message) {
        // logging is on when bit 6 of the flags is set
        if ((logFlags >> 6 & 1) == 1) {
            // Messages go out at error level under one fixed tag.
            Log.e("SpeedPredictorLog", String.format("<%s>%s", tag, message));
        }
    }
}
