package com.zalrotia.common.util

import com.zalrotia.common.bean.AppUpdateBean
import com.xy.common.ext.debugLog
import com.zalrotia.common.ui.dialog.UpdateAppDialog
import com.zalrotia.freehappy.R
import extension.globalContext
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils
import util.SPUtil

object AppUpdateUtil {

    /**
     * 显示更新弹窗
     */
    fun getUpdateDialog(appUpdateBean: AppUpdateBean, isShow: Boolean? = false): UpdateAppDialog? {
        debugLog("getUpdateDialog")

        val updateConfig = UpdateConfig().apply {
            alwaysShowDownLoadDialog = true
            force = appUpdateBean.upgradeMode == 2
        }
        val uiConfig = UiConfig().apply {
            uiType = "CUSTOM"
            customLayoutId = R.layout.dialog_new_version
        }
        UpdateAppUtils.getInstance()
            .apkUrl(appUpdateBean.upgradeFileUrl ?: "")
            .updateTitle(appUpdateBean.upgradeTitle ?: "")
            .updateContent(appUpdateBean.upgradeContent ?: "")
            .updateConfig(updateConfig)
            .uiConfig(uiConfig)
        if (isShow == true) {
            return UpdateAppDialog(appUpdateBean)
        }
        val key = "${globalContext()?.packageName ?: ""}${UpdateAppUtils.updateInfo.config.serverVersionName}"
        val isShowDialog =
            UpdateAppUtils.updateInfo.config.run { alwaysShow || thisTimeShow || force }
        if (isShowDialog) {
            return UpdateAppDialog(appUpdateBean)
        } else if (!isShowDialog && !SPUtil.getBoolean(key, false)) {
            SPUtil.putBase(key, true)
            return UpdateAppDialog(appUpdateBean)
        }
        return null
    }
}
