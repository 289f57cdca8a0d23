/*
 * Stand-in for Umeng's EFS base SDK ProcessUtil (com.efs.sdk.base, not served): the name of the
 * process the code runs in, as the system reports it.
 */
package com.efs.sdk.base.core.util;

import android.app.Application;
import android.os.Build;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) end++;
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
