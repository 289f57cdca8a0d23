/*
 * Stand-in for UpdateAppUtils (teprinciple, not served): the update's behaviour settings.
 * Only the members that the app reads or sets are here.
 */
package model

class UpdateConfig {
    /** 257: download inside the app; 258: hand the apk url to a browser. */
    var downloadBy: Int = 257
    var checkWifi: Boolean = false
    var force: Boolean = false
    var alwaysShow: Boolean = true
    var thisTimeShow: Boolean = false
    var alwaysShowDownLoadDialog: Boolean = false
    var showDownloadingToast: Boolean = true
    var serverVersionName: String = ""
    var apkSavePath: String = ""
    var apkSaveName: String = ""
}
