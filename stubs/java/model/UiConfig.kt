/*
 * Stand-in for UpdateAppUtils (teprinciple, not served): the update dialog's texts and layout.
 * Only the members that the app reads or sets are here.
 */
package model

class UiConfig {
    var uiType: String = "SIMPLE"
    var customLayoutId: Int? = null
    var updateBtnText: String = "立即更新"
    var downloadingToastText: String = "更新下载中..."
    var downloadFailText: String = "下载失败，点击重试"
}
