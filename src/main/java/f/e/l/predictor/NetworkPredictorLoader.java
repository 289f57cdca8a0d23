/*
 * Loads the networkpredictor native library under a lock. loaded is set only after loadLibrary
 * returns, and a thrown error is saved as text in loadError, so a later call retries.
 */
package f.e.l.predictor;

public class NetworkPredictorLoader {

    public static volatile boolean loaded;
    public static volatile String loadError = "";

    public static synchronized void ensureLoaded() {
        try {
            if (!loaded) {
                System.loadLibrary("networkpredictor");
                loaded = true;
            }
        } catch (Throwable t) {
            loadError = t.toString();
        }
    }
}
