/*
 * Handles a tap on a user-center function item by matching its itemCode: it opens an agreement
 * route, calls the shared update-check callback, or falls back to a settings route or the item's
 * routerLink.
 */
package com.xy.vest.ui.tab

import android.view.View
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.vest.bean.UserCenterFuncBean
import com.xy.vest.manager.VestRouterManager

class VestMineFragmentMineItemBinderConvertClosure1x2(val data: UserCenterFuncBean) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the agreement route, onCheckUpdate or routerLink is null, the tap does nothing.
        when (data.itemCode) {
            "privacyPolicy" -> {
                XThemeAgreementManager.getPrivacyPolicyAgreement()
                    ?.let { VestRouterManager.navigation(it) }
            }

            "userAgg" -> {
                XThemeAgreementManager.getUserAgreement()
                    ?.let { VestRouterManager.navigation(it) }
            }
            "checkUpdate"->{
                VestMineFragment.onCheckUpdate?.invoke()
            }
            else -> {
                if (data.itemName == "设置") {
                    VestRouterManager.navigation("/app/SettingActivity")
                } else {
                    data.routerLink?.let { VestRouterManager.navigation(it) }
                }
            }
        }
    }
}
