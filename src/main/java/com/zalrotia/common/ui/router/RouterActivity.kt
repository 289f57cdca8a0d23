/*
 * Receives deep-link intents, reads the url and extend_param query parameters and hands the url to
 * the app's routing. When MainActivity is already in the activity stack, the url is routed
 * directly. Otherwise SplashActivity is launched with the url as routerUrl, so startup runs first.
 */
package com.zalrotia.common.ui.router

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.pageRouter
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager

class RouterActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        data?.run {
            val host = this.host
            val path = this.path
            val page =
                this.getQueryParameter("url")
            val extend_param = this.getQueryParameter("extend_param")
            val logTag = "RouterActivity222"
            Log.d(
                logTag,
                "host = " + host + " , path =  " + path + " , page = " + page + " , extend_param = " + extend_param
            )
            if (!page.isNullOrEmpty()) {
                //直接入口
                if (ActivityManager.isInActivityStack(MainActivity::class.java.simpleName)) {
                    // On this path extend_param is not passed along.
                    RouterManager.routerPare(page)
                } else {
                    val params = mutableMapOf<String, Any>()
                    params["routerUrl"] = page
                    if (!extend_param.isNullOrEmpty()) {
                        params["extend_param"] = extend_param
                    }
                    "/app/SplashActivity".pageRouter(
                        params
                    ).navigation()
                }
            }
        }
        // This is reached even when the intent has no data or no url, so such a link just closes
        // this screen.
        finish()
    }
}
