/*
 * Supplies device identifiers and hardware and OS properties, keeping each one in the key-value
 * store "BaseInfo_DeviceInfo". Most getters follow the same pattern: read the key, and only on a
 * null read query DeviceUtils or CarrierUtils against XBaseConfig.application, then write the
 * result back. Later reads return the stored value even if the device has changed. A few getters
 * skip writing empty or "UNKNOWN" results, so those lookups run again on every access.
 * getDeviceUniqueId combines the stored oaid and androidId with direct lookups, and oaid is the
 * one value that is written from outside.
 */
package com.xy.common.device

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.common.utils.CarrierUtils
import com.xy.common.utils.DeviceUtils
import java.util.UUID

@Keep
object DeviceInfo {

    /**
     * Lazy, so the store is opened on the first access to any cached value rather than when the
     * object is loaded.
     */
    private val cache by lazy { CacheStore.getCacheStoreWithKey("BaseInfo_DeviceInfo") }

    /**
     * A missing key and a stored empty string both come back as "", so callers cannot tell them
     * apart.
     */
    fun getDeviceKey(key: String) = cache.readString(key) ?: ""

    fun setDeviceKey(key: String, value: String) {
        cache.write(key, value)
    }

    /**
     * Tries sources in a fixed order and returns the first non-empty one: oaid, androidId, IMEI,
     * serial, MAC, MEID, IMSI. Only oaid and androidId go through the cache; the others query
     * DeviceUtils with mContext on every call. The result is not stored, so when every source is
     * empty, each call returns a different random id.
     */
    fun getDeviceUniqueId(mContext: Context?): String {
        val oaid = oaid
        if (!TextUtils.isEmpty(oaid)) {
            debugLog("DeviceUniqueId: oaid = $oaid", "XCommon")
            return oaid
        }
        val androidId = androidId
        if (!TextUtils.isEmpty(androidId)) {
            debugLog("DeviceUniqueId: androidID = $androidId", "XCommon")
            return androidId
        }
        val imei = DeviceUtils.getIMEI(mContext)
        if (!TextUtils.isEmpty(imei)) {
            debugLog("DeviceUniqueId: imei = $imei", "XCommon")
            return imei
        }
        val serialId = DeviceUtils.getSerialId()
        if (!TextUtils.isEmpty(serialId)) {
            debugLog("DeviceUniqueId: serialId = $serialId", "XCommon")
            return serialId
        }
        val mac = DeviceUtils.getMacAddress(mContext)
        if (!TextUtils.isEmpty(mac)) {
            // Normalises the MAC; for example "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
            val macNew = mac!!.replace(":", "").lowercase()
            debugLog("DeviceUniqueId: mac = $macNew", "XCommon")
            return macNew
        }
        val meid = DeviceUtils.getMEID(mContext)
        if (!TextUtils.isEmpty(meid)) {
            debugLog("DeviceUniqueId: meid = $meid", "XCommon")
            return meid
        }
        val imsi = DeviceUtils.getIMSI(mContext)
        if (!TextUtils.isEmpty(imsi)) {
            debugLog("DeviceUniqueId: imsi = $imsi", "XCommon")
            return imsi
        }

        // A 36-character UUID string minus its 4 hyphens leaves 32 hex characters.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        debugLog("DeviceUniqueId: uuid = $uuid", "XCommon")
        return uuid
    }

    /**
     * imei
     */
    val imei: String
        get() {
            // Null means the key was never written. A failed lookup is stored as "", so it is not
            // retried on later reads. The same holds for meid, esn, androidId, carrier, model,
            // brand, manufacturer, imsi, userAgent and serial.
            var imei = cache.readString("imei")
            if (imei == null) {
                imei = DeviceUtils.getIMEI(XBaseConfig.application) ?: ""
                cache.write("imei", imei)
            }
            return imei
        }


    /**
     * meid
     */
    val meid: String
        get() {
            var meid = cache.readString("meid")
            if (meid == null) {
                meid = DeviceUtils.getMEID(XBaseConfig.application) ?: ""
                cache.write("meid", meid)
            }
            return meid
        }


    /**
     * esn
     */
    val esn: String
        get() {
            var esn = cache.readString("esn")
            if (esn == null) {
                esn = DeviceUtils.getEsn(XBaseConfig.application) ?: ""
                cache.write("esn", esn)
            }
            return esn
        }

    /**
     * mac
     */
    val mac: String
        get() {
            var mac = cache.readString("mac")
            if (mac == null) {
                mac = DeviceUtils.getMacAddress(XBaseConfig.application) ?: ""
                // Unlike imei, an empty MAC is not written, so the lookup repeats on each access
                // until it yields a value.
                if (!TextUtils.isEmpty(mac)) {
                    cache.write("mac", mac)
                }
            }
            return mac
        }

    /**
     * android id
     */
    val androidId: String
        get() {
            var id = cache.readString("android_id")
            if (id == null) {
                id = DeviceUtils.getAndroidID(XBaseConfig.application) ?: ""
                cache.write("android_id", id)
            }
            return id
        }

    var oaid: String
        get() {
            // This value is only ever filled through the setter below; no lookup here produces it.
            var oaid: String = cache.readString("oaid").orEmpty()
            // The all-zero value is reported as empty, so getDeviceUniqueId falls through to
            // androidId. The stored value itself is left unchanged.
            if ("00000000-0000-0000-0000-000000000000" == oaid) {
                oaid = ""
            }
            return oaid
        }
        set(oaid) {
            cache.write("oaid", oaid)
        }

    /**
     * screen_height
     */
    val screenHeight: String
        get() {
            var height = cache.readString("screen_height")
            if (height == null) {
                // The size array is read as [width, height]. Both entries are written together, so
                // a later screenWidth read is served from the cache.
                val size = DeviceUtils.getDeviceSize(XBaseConfig.application)
                height = size!![1].toString()
                cache.write("screen_width", size[0].toString())
                cache.write("screen_height", size[1].toString())
            }
            return height
        }

    /**
     * screen_width
     */
    val screenWidth: String
        get() {
            var width = cache.readString("screen_width")
            if (width == null) {
                // Mirrors screenHeight: one lookup fills both keys.
                val size = DeviceUtils.getDeviceSize(XBaseConfig.application)
                width = size!![0].toString()
                cache.write("screen_width", width)
                cache.write("screen_height", size[1].toString())
            }
            return width
        }

    /**
     * carrier
     */
    val carrier: String
        get() {
            var carrier = cache.readString("carrier")
            if (carrier == null) {
                carrier = CarrierUtils.getCarrier(XBaseConfig.application!!) ?: ""
                cache.write("carrier", carrier)
            }
            return carrier
        }

    /**
     * model
     */
    val model: String
        get() {
            var model = cache.readString("model")
            if (model == null) {
                model = DeviceUtils.getModel() ?: ""
                cache.write("model", model)
            }
            return model
        }

    /**
     * os
     */
    val os: String
        get() = "Android"

    /**
     * os_version
     */
    val osVersion: String
        get() {
            var os_version = cache.readString("os_version")
            if (os_version == null) {
                os_version = DeviceUtils.getOS() ?: "UNKNOWN"
                // The "UNKNOWN" fallback is returned but not cached, so the OS lookup is retried
                // on the next read.
                if (os_version != "UNKNOWN") {
                    cache.write("os_version", os_version)
                }
            }
            return os_version
        }

    /**
     * Brand
     */
    val brand: String
        get() {
            var brand = cache.readString("Brand")
            if (brand == null) {
                brand = DeviceUtils.getBrand() ?: ""
                cache.write("Brand", brand)
            }
            return brand
        }

    /**
     * Manufacturer
     */
    val manufacturer: String
        get() {
            var manufacturer = cache.readString("Manufacturer")
            if (manufacturer == null) {
                manufacturer = DeviceUtils.getManufacturer() ?: ""
                cache.write("Manufacturer", manufacturer)
            }
            return manufacturer
        }

    /**
     * DeviceId
     */
    val deviceId: String
        get() {
            var did = cache.readString("DeviceId")
            if (did == null) {
                did = DeviceUtils.getDeviceId(XBaseConfig.application) ?: ""
                // As with mac, an empty device id is not stored and is looked up again on each
                // access.
                if (!TextUtils.isEmpty(did)) {
                    cache.write("DeviceId", did)
                }
            }
            return did
        }

    /**
     * imsi
     */
    val imsi: String
        get() {
            var imsi = cache.readString("imsi")
            if (imsi == null) {
                imsi = DeviceUtils.getIMSI(XBaseConfig.application) ?: ""
                cache.write("imsi", imsi)
            }
            return imsi
        }


    /**
     * UserAgent
     */
    val userAgent: String
        get() {
            var userAgent = cache.readString("UserAgent")
            if (userAgent == null) {
                userAgent = DeviceUtils.getUserAgent(XBaseConfig.application) ?: ""
                cache.write("UserAgent", userAgent)
            }
            return userAgent
        }


    /**
     * serial
     */
    val serial: String
        get() {
            var serial = cache.readString("serial")
            if (serial == null) {
                serial = DeviceUtils.getSerialId() ?: ""
                cache.write("serial", serial)
            }
            return serial
        }


    /** 屏幕宽度(dp) */
    fun getScreenWidth(): Float = android.content.res.Resources.getSystem().displayMetrics.let { it.widthPixels / it.density }

}
