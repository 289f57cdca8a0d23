/*
 * Stand-in for UpdateAppUtils (teprinciple, not served): what the builder was given.
 */
package model

class UpdateInfo {
    var apkUrl: String = ""
    var updateTitle: CharSequence = ""
    var updateContent: CharSequence = ""
    var config: UpdateConfig = UpdateConfig()
    var uiConfig: UiConfig = UiConfig()
}
