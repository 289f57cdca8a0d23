/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served; renamed f.v.a.a_2 in this tree):
 * c(context, permission) is XXPermissions.isGranted, asked of the system's permission state.
 */
package f.v.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a_2 {
    private a_2() {
    }

    public static boolean c(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
