/*
 * Stand-in for the toast library's initializer (renamed f.k.a.ApplicationInitializer, not served):
 * hands the Application to the toast stand-in f.k.a.o.
 */
package f.k.a;

import android.app.Application;

public final class ApplicationInitializer {
    private ApplicationInitializer() {
    }

    public static void init(Application application) {
        o.init(application);
    }
}
