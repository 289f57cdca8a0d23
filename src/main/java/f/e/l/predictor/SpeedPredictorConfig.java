/*
 * Holds one process-wide mode value, 3 by default, behind a static getter and setter.
 */
package f.e.l.predictor;

public class SpeedPredictorConfig {

    public static int mode = 3;

    public static int getMode() {
        return mode;
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }
}
