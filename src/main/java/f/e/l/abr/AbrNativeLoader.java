/*
 * Loads the abrmodule native library under a lock, so it is loaded at most once. A failure is
 * saved as text in loadError and leaves loaded false, so a later ensureLoaded call tries again.
 */
package f.e.l.abr;

public class AbrNativeLoader {

    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void ensureLoaded() {
        try {
            if (!loaded) {
                System.loadLibrary("abrmodule");
                loaded = true;
            }
        } catch (Throwable t) {
            loadError = t.toString();
        }
    }
}
