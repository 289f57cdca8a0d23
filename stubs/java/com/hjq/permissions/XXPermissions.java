/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served; the same library appears renamed
 * as f.v.a.a_2): isGranted asks the system whether every given permission is granted.
 * Only the members that the app calls are here.
 */
package com.hjq.permissions;

import android.content.Context;

import f.v.a.a_2;

public final class XXPermissions {
    private XXPermissions() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!a_2.c(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
