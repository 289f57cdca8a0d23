/*
 * Stand-in for UpdateAppUtils (teprinciple, not served): the builder that keeps the update's
 * apk url, texts and configs for the app's own update dialog and DownloadAppUtils.
 */
package update

import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo

object UpdateAppUtils {
    var updateInfo = UpdateInfo()
        internal set

    /** Starts a new update description. */
    fun getInstance(): UpdateAppUtils {
        updateInfo = UpdateInfo()
        return this
    }

    fun apkUrl(apkUrl: String): UpdateAppUtils {
        updateInfo.apkUrl = apkUrl
        return this
    }

    fun updateTitle(title: CharSequence): UpdateAppUtils {
        updateInfo.updateTitle = title
        return this
    }

    fun updateContent(content: CharSequence): UpdateAppUtils {
        updateInfo.updateContent = content
        return this
    }

    fun updateConfig(config: UpdateConfig): UpdateAppUtils {
        updateInfo.config = config
        return this
    }

    fun uiConfig(uiConfig: UiConfig): UpdateAppUtils {
        updateInfo.uiConfig = uiConfig
        return this
    }
}
