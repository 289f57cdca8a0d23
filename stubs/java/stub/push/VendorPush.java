/*
 * The vendor push services' side of the push stand-ins (JPush, MiPush, HMS, HeyTap, vivo are
 * not served): finds the app's own receivers and services in its manifest by the vendor base
 * class they extend, keeps each vendor's registration id, and delivers a message to those
 * components when told to (a test playing the push server).
 */
package stub.push;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class VendorPush {
    private VendorPush() {
    }

    /** The vendor's registration id for this app install: made on first registration, then kept. */
    public static String register(Context context, String vendor) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(vendor, "");
        if (id.isEmpty()) {
            id = vendor + "_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(vendor, id).apply();
        }
        return id;
    }

    /** The registration id made before, or "" when the app has not registered with the vendor. */
    public static String registrationId(Context context, String vendor) {
        return prefs(context).getString(vendor, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("vendor_push_stand_in", Context.MODE_PRIVATE);
    }

    /** True when the phone's maker is one of the given (as the vendor SDKs check their own ROMs). */
    public static boolean madeBy(String... makers) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        for (String m : makers) if (maker.contains(m)) return true;
        return false;
    }

    /** The app's receivers declared in its manifest that extend the given vendor class. */
    public static <T extends BroadcastReceiver> List<T> receivers(Context context, Class<T> base) {
        List<T> found = new ArrayList<>();
        for (ComponentInfo info : components(context, PackageManager.GET_RECEIVERS)) {
            T receiver = instance(info.name, base);
            if (receiver != null) found.add(receiver);
        }
        return found;
    }

    /** The app's services declared in its manifest that extend the given vendor class, attached to the app. */
    public static <T extends Service> List<T> services(Context context, Class<T> base) {
        List<T> found = new ArrayList<>();
        for (ComponentInfo info : components(context, PackageManager.GET_SERVICES)) {
            T service = instance(info.name, base);
            if (service == null) continue;
            try {
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, context.getApplicationContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            found.add(service);
        }
        return found;
    }

    private static List<ComponentInfo> components(Context context, int kind) {
        List<ComponentInfo> list = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), kind);
            ComponentInfo[] declared = kind == PackageManager.GET_RECEIVERS ? info.receivers : info.services;
            if (declared != null) for (ComponentInfo c : declared) list.add(c);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static <T> T instance(String name, Class<T> base) {
        try {
            Class<?> type = Class.forName(name);
            if (!base.isAssignableFrom(type)) return null;
            return base.cast(type.getConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JPush delivers a custom (pass-through) message to the app's JPushMessageReceiver. */
    public static void jpush(Context context, CustomMessage message) {
        for (JPushMessageReceiver r : receivers(context, JPushMessageReceiver.class)) r.onMessage(context, message);
    }

    /** MiPush delivers a pass-through message to the app's PushMessageReceiver. */
    public static void xiaomi(Context context, MiPushMessage message) {
        for (PushMessageReceiver r : receivers(context, PushMessageReceiver.class)) r.onReceivePassThroughMessage(context, message);
    }

    /** HMS delivers a data message to the app's HmsMessageService. */
    public static void huawei(Context context, RemoteMessage message) {
        for (HmsMessageService s : services(context, HmsMessageService.class)) s.onMessageReceived(message);
    }

    /** HeyTap delivers a data message to the app's compatible (mcs) service, or else to its DataMessageCallbackService. */
    public static void oppo(Context context, DataMessage message) {
        List<CompatibleDataMessageCallbackService> compatible = services(context, CompatibleDataMessageCallbackService.class);
        for (CompatibleDataMessageCallbackService s : compatible) s.processMessage(context, message);
        if (!compatible.isEmpty()) return;
        for (DataMessageCallbackService s : services(context, DataMessageCallbackService.class)) s.processMessage(context, message);
    }

    /** vivo delivers a pass-through message to the app's OpenClientPushMessageReceiver. */
    public static void vivo(Context context, UnvarnishedMessage message) {
        for (OpenClientPushMessageReceiver r : receivers(context, OpenClientPushMessageReceiver.class)) r.onTransmissionMessage(context, message);
    }
}
