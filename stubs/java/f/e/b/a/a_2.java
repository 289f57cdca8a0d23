// Stand-in for BDConvert (ByteDance's conversion SDK, renamed f.e.b.a): a singleton (b()) that is
// handed the AppLog instance it reports through (c(context, appLog)).
package f.e.b.a;

import android.content.Context;
import com.bytedance.applog.AppLog;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;
    private AppLog appLog;

    private a_2() {
    }

    public static a_2 b() {
        return INSTANCE;
    }

    public void c(Context context, AppLog appLog) {
        this.context = context.getApplicationContext();
        this.appLog = appLog;
    }

    public AppLog getAppLog() {
        return appLog;
    }
}
