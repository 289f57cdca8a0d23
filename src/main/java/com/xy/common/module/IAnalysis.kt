/*
 * Declares the analytics contract: setup, event tracking with optional JSON properties, and
 * base-info, user-ID and session updates.
 */
package com.xy.common.module

import android.app.Application
import org.json.JSONObject

interface IAnalysis {
    fun init(application: Application)

    fun track(eventName: String, properties: JSONObject? = null)

    fun updateBaseInfoConfig(key: String, value: String)

    fun updateUserId(userId: String)

    fun forceSessionId()
}
