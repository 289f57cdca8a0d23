package com.zalrotia.common.screen

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.permission.PermissionUtils
import com.zalrotia.common.MyApplication
import com.zalrotia.common.manager.AppManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.simpleName
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 描述　: 锁屏广播
 */
class ScreenReceiver(val service: Service) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.apply {
            debugLog("onReceive:$action", "LockScreen")
            if (Intent.ACTION_SCREEN_ON == action) {//触发：屏幕点亮
                MyApplication.instance.backGroundTime = System.currentTimeMillis() + 5 * 1000
                AppManager.moveTaskToFront(service)
                debugLog("onReceive: ACTION_SCREEN_ON", "LockScreen")
                startLockScreen(context)
            }
        }
    }

    /**
     * 有悬浮窗权限时采用EasyFloat形式浮层，否则启动锁屏页面
     */
    private fun startLockScreen(context: Context) {
        if (XAdDataStoreManager.examinePackageFlag == "1"){
            return
        }
        if (PermissionUtils.checkPermission(context)) {//拥有悬浮窗权限
            debugLog("EasyFloat permission", "LockScreen")
            if (!EasyFloat.isShow("LockScreen")) {//浮层没有显示
                debugLog("EasyFloat show", "LockScreen")
                val float = EasyFloat.getFloatView("LockScreen")
                if (float != null) {
                    LockScreenActivity.initLockScreenUI(float) {
                        EasyFloat.hide("LockScreen")
                    }
                    EasyFloat.show("LockScreen")
                } else {
                    LockScreenActivity.createLockScreenFloat(true)
                }
            }
        } else {
            val curActivity = ActivityManager.getCurrentActivity()
            debugLog("curActivity = ${curActivity?.simpleName}", "LockScreen")
            if (!LockScreenActivity.hasCreated) {
                val intent = Intent(service, LockScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                service.startActivity(intent)
                LockScreenActivity.hasCreated = true
                debugLog("service.startActivity", "LockScreen")
            }
        }
    }
}
