/*
 * Shows the installed version and lets the user open the agreement pages or check for an update.
 * While the page is being built it reads the version name and requests update info once. That
 * result is cached in mAppUpdateBean, and the new-version marker is shown only when its
 * userPageUpgradeTipsFlag is 1. The check-update button reuses the cached result; if it is still
 * null, because the first request has not returned or returned nothing, the button asks again.
 */
package com.zalrotia.common.ui.aboutUs

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.AppUpdateBean
import com.zalrotia.common.databinding.ActivityAboutUsBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.AppUpdateUtil
import com.zalrotia.freehappy.R
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o

@Route(path = "/app/AboutUsActivity")
class AboutUsActivity : MBBaseActivity<ActivityAboutUsBinding, AboutUsViewModel>() {

    /**
     * Set by the request in initView and stays null until a non-null result arrives, so a null
     * result makes the next click request again.
     */
    var mAppUpdateBean: AppUpdateBean? = null

    override fun initView() {
        super.initView()

        binding.ivBack.setSingleClick {
            finish()
        }
        binding.userPolicyLayout.setSingleClick {
            XThemeAgreementManager.getUserAgreement()?.navigation()


        }
        binding.privacyAgreementLayout.setSingleClick {
            XThemeAgreementManager.getPrivacyPolicyAgreement()?.navigation()
        }
        binding.checkUpdateLayout.setSingleClick {

            //检查应用更新
            if (mAppUpdateBean != null) {
                val updateDialog = AppUpdateUtil.getUpdateDialog(mAppUpdateBean!!, true)
                updateDialog?.show(this@AboutUsActivity)
            } else {
                // Nothing is cached yet, so fetch now; a null result here is treated as already
                // being on the latest version.
                Request.getAppUpdate().request { bean ->
                    if (bean == null) {
                        o.i("已经是最新版本！")
                    } else {
                        val updateDialog = AppUpdateUtil.getUpdateDialog(bean, true)
                        updateDialog?.show(this@AboutUsActivity)
                    }
                }
            }
        }
        // getPackageInfo declares a not-found exception; if it is thrown, the update request below
        // is skipped too and the marker keeps its layout visibility.
        try {
            //获取版本号
            val version = "v" + packageManager.getPackageInfo(packageName, 0).versionName
            binding.rightText.text = version
            Request.getAppUpdate().request {
                mAppUpdateBean = it
                val userPageUpgradeTipsFlag = it?.userPageUpgradeTipsFlag
                // Example: a flag of 0 or a missing flag hides the marker; only 1 shows it.
                if (it != null && userPageUpgradeTipsFlag != null && userPageUpgradeTipsFlag == 1) {
                    // 有更新 显示提示
                    binding.newAppView.visibility = View.VISIBLE
                } else {
                    // 隐藏提示
                    binding.newAppView.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows() = true


    override fun getPageName(): String {
        return "关于我们"
    }
}
