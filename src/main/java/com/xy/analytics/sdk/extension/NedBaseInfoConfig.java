/*
 * Keeps one process-wide map of base properties: session id, channels, user id, resource info and
 * device identifiers. The map is filled lazily and handed out by getMap. Each update helper writes
 * a key only when it is absent and stores an empty string when its source returns nothing, so a
 * cached value, even an empty one, is not read again. Only a force, clean or put method overwrites
 * it. The constructor and every getMap call run updateNeedProperties. That method handles session
 * and channel first, then skips the rest while SensorsDataAPI has no context. The map is a plain
 * HashMap with no locking.
 */
package com.xy.analytics.sdk.extension;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.xy.analytics.sdk.SALog;
import com.xy.analytics.sdk.SensorsDataAPI;
import com.xy.analytics.sdk.util.SensorsDataUtils;
import com.xy.common.base.XBaseConfig;
import com.xy.common.device.DeviceInfo;

import java.util.HashMap;
import java.util.Random;

/**
 * 该类仅用为SDK内部扩展属性使用的,
 * 其中有些数据相对于SDK本身的入参并无任何意义,
 * 其作用主要用于扩展之用
 * <p>
 * 维护的属性如下
 * 1. SESSION_ID
 * 2. CHANNEL
 * 3. TRACK_CHANNEL
 * 4. APP_CHANNEL
 * 5. ANDROID_ID
 * 6. IMEI
 * 7. OAID
 * 8. SERIAL
 * 9. MEID
 * 10. MAC
 * 11. IMSI
 */
@Keep
public class NedBaseInfoConfig {
    /**
     * Callers of getMap receive this live map, so their writes change it directly.
     */
    private final HashMap<String, Object> baseInfoExtensionMap = new HashMap<>();
    private static final String TAG = "NedBaseInfoConfig";
    /**
     * Read when the singleton is built and refreshed by updateSessionId; createSessionId uses it
     * as the id prefix.
     */
    private String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();

    /**
     * Reassigned on each updateNeedProperties run and passed to the SensorsDataUtils identifier
     * lookups.
     */
    private Context mContext = SensorsDataAPI.sharedInstance().getContext();

    /**
     * Holder idiom: the JVM initialises instance on the first getInstance call, and class
     * initialisation makes that creation happen once across threads.
     */
    public static final class InstanceHolder {

        public static final NedBaseInfoConfig instance = new NedBaseInfoConfig();

        private InstanceHolder() {
        }
    }

    public static NedBaseInfoConfig getInstance() {
        return InstanceHolder.instance;
    }

    private NedBaseInfoConfig() {
        //启动来源默认为1
        baseInfoExtensionMap.put("$start_source", "1");
        updateNeedProperties();
    }

    /**
     * 强制更新 sessionId
     */
    public void forceSessionId() {
        // Replaces any cached session id, including an empty one left by cleanSessionId, which
        // updateSessionId would keep because it only fills absent keys.
        putExtension("$session_id",createSessionId());
    }

    private String createSessionId() {
        // Keeps the last four digits of a random 0 to 9999. For example, 7 gives "00007" and then
        // "0007", while 9999 gives "00009999" and then "9999".
        String tail = "0000" + (new Random().nextInt(10000));
        if (tail.length() > 4) {
            tail = tail.substring(tail.length() - 4);
        }
        // Format is distinctId_millis_tail, for example "abc_<millis>_0042".
        String sessionId = distinctId + "_" + System.currentTimeMillis() + "_" + tail;
        if (SALog.isLogEnabled()) {
            SALog.i(TAG, "sessionId: " + sessionId);
        }
        return sessionId;
    }

    public String getUserId() {
        // A value cached by updateUserId wins; otherwise it falls back to the persisted $user_id
        // device key.
        Object userId = baseInfoExtensionMap.get("$user_id");
        if (userId != null) {
            return String.valueOf(userId);
        }
        return DeviceInfo.INSTANCE.getDeviceKey("$user_id");
    }

    /**
     * 缓存数据更新
     * 需要更新的字段有
     * sessionId、渠道号、设备标识等
     * OAID等
     */
    private void updateNeedProperties() {
        // Session and channel run before the null-context return; every helper after it is skipped
        // until SensorsDataAPI supplies a context.
        updateSessionId();
        updateChannel();
        // Re-read on each run so that a context set after construction is picked up by a later
        // getMap call.
        mContext = SensorsDataAPI.sharedInstance().getContext();
        if (mContext == null) {
            return;
        }
        updateSerial();
        updateAndroidId();
        updateIMEI();
        updateOaid();
        updateMac();
        updateMeid();
        updateIMSI();
        updateTrackChannel();
        updateAppChannel();
    }

    private void updateAppChannel() {
        if (!baseInfoExtensionMap.containsKey("$app_channel")) {
            String appChannel = XBaseConfig.INSTANCE.getAppChannel();
            if (!TextUtils.isEmpty(appChannel)) {
                baseInfoExtensionMap.put("$app_channel", appChannel);
            } else {
                baseInfoExtensionMap.put("$app_channel", "");
            }
        }
    }

    private void updateSessionId() {
        if (!baseInfoExtensionMap.containsKey("$session_id")) {
            distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
            // Without a distinct id no session id is stored, so the key stays absent and the next
            // update tries again.
            if (TextUtils.isEmpty(distinctId)) {
                return;
            }
            String sessionId = createSessionId();
            baseInfoExtensionMap.put("$session_id", sessionId);
        }
    }

    private void updateChannel() {
        //CHANNEL 不一定有值
        if (!baseInfoExtensionMap.containsKey("$channel")) {
            // $channel prefers the $track_channel device key and otherwise stores the app channel
            // exactly as returned.
            String channel = DeviceInfo.INSTANCE.getDeviceKey("$track_channel");
            if (!TextUtils.isEmpty(channel)) {
                baseInfoExtensionMap.put("$channel", channel);
            } else {
                baseInfoExtensionMap.put("$channel", XBaseConfig.INSTANCE.getAppChannel());
            }
        }
    }

    private void updateTrackChannel() {
        //TRACK_CHANNEL 不一定有值
        if (!baseInfoExtensionMap.containsKey("$track_channel")) {
            String deviceKey = DeviceInfo.INSTANCE.getDeviceKey("$track_channel");
            if (!TextUtils.isEmpty(deviceKey)) {
                baseInfoExtensionMap.put("$track_channel", deviceKey);
            } else {
                baseInfoExtensionMap.put("$track_channel", "");
            }
        }
    }

    private void updateAndroidId() {
        if (!baseInfoExtensionMap.containsKey("$android_id")) {
            String androidId = SensorsDataUtils.getAndroidID(mContext);
            if (!TextUtils.isEmpty(androidId)) {
                baseInfoExtensionMap.put("$android_id", androidId);
            } else {
                baseInfoExtensionMap.put("$android_id", "");
            }
        }
    }

    private void updateIMEI() {
        if (!baseInfoExtensionMap.containsKey("$imei")) {
            String imei = SensorsDataUtils.getIMEI(mContext);
            if (!TextUtils.isEmpty(imei)) {
                baseInfoExtensionMap.put("$imei", imei);
            } else {
                baseInfoExtensionMap.put("$imei", "");
            }
        }
    }

    private void updateOaid() {
        if (!baseInfoExtensionMap.containsKey("$oaid")) {
            String oaid = DeviceInfo.INSTANCE.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                baseInfoExtensionMap.put("$oaid", oaid);
            } else {
                baseInfoExtensionMap.put("$oaid", "");
            }
        }
    }

    private void updateSerial() {
        if (!baseInfoExtensionMap.containsKey("$serial")) {
            String serial = SensorsDataUtils.getDeviceSerial();
            // Build.UNKNOWN is treated like a missing serial and stored as an empty string.
            if (!TextUtils.isEmpty(serial) && !Build.UNKNOWN.equals(serial)) {
                baseInfoExtensionMap.put("$serial", serial);
            } else {
                baseInfoExtensionMap.put("$serial", "");
            }
        }
    }

    private void updateMeid() {
        if (!baseInfoExtensionMap.containsKey("$meid")) {
            String meid = SensorsDataUtils.getMEID(mContext);
            if (!TextUtils.isEmpty(meid)) {
                baseInfoExtensionMap.put("$meid", meid);
            } else {
                baseInfoExtensionMap.put("$meid", "");
            }
        }
    }

    private void updateIMSI() {
        if (!baseInfoExtensionMap.containsKey("$imsi")) {
            String imsi = SensorsDataUtils.getIMSI(mContext);
            if (!TextUtils.isEmpty(imsi)) {
                baseInfoExtensionMap.put("$imsi", imsi);
            } else {
                baseInfoExtensionMap.put("$imsi", "");
            }
        }
    }

    private void updateMac() {
        if (!baseInfoExtensionMap.containsKey("$mac")) {
            String mac = SensorsDataUtils.getMacAddress(mContext);
            if (!TextUtils.isEmpty(mac)) {
                baseInfoExtensionMap.put("$mac", mac);
            } else {
                baseInfoExtensionMap.put("$mac", "");
            }
        }
    }

    public HashMap<String, Object> getMap() {
        // Fills any keys still absent before returning, so early calls without a context or
        // distinct id can gain entries on later calls.
        updateNeedProperties();
        return baseInfoExtensionMap;
    }

    /**
     * Overwrites unconditionally; the matching update helper then skips this key because it is
     * already present.
     */
    public NedBaseInfoConfig putExtension(String key, Object value) {
        baseInfoExtensionMap.put(key, value);
        return this;
    }

    public NedBaseInfoConfig putExtension(HashMap<String, Object> properties) {
        if (properties != null) {
            // Incoming entries replace existing ones with the same key; a null map is ignored.
            baseInfoExtensionMap.putAll(properties);
        }
        return this;
    }

    public void cleanSessionId() {
        // Stores an empty string rather than removing the key, so getMap does not generate a new
        // id until forceSessionId runs.
        putExtension("$session_id","");
    }

    /**
     * 更新用户 userId，为空或为 0 时清除
     *
     * @param userId 用户 id
     */
    public void updateUserId(String userId) {
        // Empty or "0" clears both the persisted device key and the cached entry, so getUserId
        // then falls back to the device key that was just set to empty.
        if (TextUtils.isEmpty(userId) || "0".equals(userId)) {
            DeviceInfo.INSTANCE.setDeviceKey("$user_id", "");
            baseInfoExtensionMap.remove("$user_id");
            return;
        }
        DeviceInfo.INSTANCE.setDeviceKey("$user_id", userId);
        putExtension("$user_id", userId);
    }

    /**
     * 获取渠道号
     */
    public String getChannel() {
        String channel = DeviceInfo.INSTANCE.getDeviceKey("$track_channel");
        // getDeviceKey must return non-null here, because isEmpty is called on its result
        // directly.
        if (channel.isEmpty()) {
            channel = XBaseConfig.INSTANCE.getAppChannel();
        }
        // Unlike updateChannel, this overwrites $channel on every call.
        putExtension("$channel", channel);
        return channel;
    }

    /**
     * 强制更新 渠道号
     */
    public void forceUpdateTrackChannel() {
        String channel = DeviceInfo.INSTANCE.getDeviceKey("$track_channel");
        // With no track channel, only $channel is refreshed and any cached $track_channel keeps
        // its old value.
        if (channel.isEmpty()) {
            channel = XBaseConfig.INSTANCE.getAppChannel();
            putExtension("$channel", channel);
        } else {
            putExtension("$channel", channel);
            putExtension("$track_channel", channel);
        }
    }


    /**
     * 获取渠道号
     */
    public String getTrackChannel() {
        String channel = DeviceInfo.INSTANCE.getDeviceKey("$track_channel");
        // Stores the raw device key, even an empty one, over any cached value.
        putExtension("$track_channel", channel);
        return channel;
    }

    /**
     * All three keys are overwritten, and nulls are stored as given.
     */
    public void updateResource(String eventSource, String resourceId, String resourceName) {
        baseInfoExtensionMap.put("$event_source", eventSource);
        baseInfoExtensionMap.put("$resource_id", resourceId);
        baseInfoExtensionMap.put("$resource_name", resourceName);
    }

}
