/*
 * Developer settings page that shows identifying values for copying and writes overrides into
 * DataStoreManager. Opening the page turns developer mode on, fills in the version, user id,
 * device id and token, and prefills both channel fields from the current config. Each confirm
 * button checks its text field and stores the override. The title bar's right action clears the
 * domain and channel overrides and the mode flags, then closes the page. Some settings, such as
 * closing ads, are only stored here and ask for a restart.
 */
package com.zalrotia.common.ui.devtool

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.DevelopToolBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.AppManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.drama.DramaManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import f.k.a.o

@Route(path = "/app/DevelopToolActivity")
class DevelopToolActivity : MBBaseActivity<DevelopToolBinding, DevelopToolViewModel>() {


    override fun getLayoutId(): Int = R.layout.develop_tool

    //统一复制事件
    private fun doCopy(content: String) {
        try {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, content))
            o.i("复制成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("开发者模式")
        titleBarView?.setRightText("恢复设置")
        // Resets customDomain, customChannel, isDeveloperModel and releaseDebug;
        // customTrackChannel and closeAd are left as they are.
        titleBarView?.setRightClickListener {
            //恢复设置
            DataStoreManager.customDomain = ""
            DataStoreManager.customChannel = ""
            DataStoreManager.isDeveloperModel = false
            DataStoreManager.releaseDebug = false
            o.i("恢复设置成功！")
            finish()
        }
        // These rows and the two preset domain buttons are hidden on open, though their click
        // handlers are still set below.
        binding.llEditDomain.visibility = View.GONE
        binding.llEditChannel.visibility = View.GONE
        binding.llEditTrackChannel.visibility = View.GONE
        binding.testDomain.visibility = View.GONE
        binding.releaseDomain.visibility = View.GONE
        //开启开发者模式
        DataStoreManager.isDeveloperModel = true
        //版本号
        binding.tvVersion.text = "版本号：v" + packageManager.getPackageInfo(packageName, 0).versionName
        //用户Id
        binding.tvUserId.text = "${UserManager.getUserInfo().id}"
        //设备id
        binding.tvDeviceId.text = DeviceInfo.deviceId
        //用户token
        binding.tvUserToken.text = UserManager.userToken
        // Both fields are prefilled with the current values, so confirming without editing stores
        // the current channel as an override.
        binding.editChannel.setText(XBaseConfig.appChannel)
        binding.editTrackChannel.setText(AppManager.getTrackChannel())
        //复制用户的Id
        binding.btnCopyUserId.setOnClickListener {
            doCopy(binding.tvUserId.text.toString())
        }
        //复制设备的id
        binding.btnCopyDeviceId.setOnClickListener {
            doCopy(binding.tvDeviceId.text.toString())

        }
        //复制用户的token
        binding.btnCopyUserToken.setOnClickListener {
            doCopy(binding.tvUserToken.text.toString())
        }
        //确认自定义域名
        binding.btnSureDomain.setOnClickListener {
            val domain = binding.editDomain.text.toString()
            // Only an empty string is rejected here; for example "  " passes and is stored, unlike
            // the channel field, which uses isBlank.
            when {
                domain.isEmpty() -> o.i("域名不能为空！")
                else -> {
                    //自定义域名
                    DataStoreManager.customDomain = domain
                    o.i("自定义域名设置成功！")
                }
            }
        }
        // 应用渠道
        binding.btnSureChannel.setOnClickListener {
            val channel = binding.editChannel.text.toString()
            when {
                channel.isBlank() -> o.i("渠道不能为空！")
                else -> {
                    //自定义渠道
                    DataStoreManager.customChannel = channel
                    o.i("自定义渠道设置成功！")
                }
            }
        }
        // 归因渠道
        binding.btnSureTrackChannel.setOnClickListener {
            val trackChannel = binding.editTrackChannel.text.toString()
            when {
                trackChannel.isEmpty() -> o.i("归因渠道不能为空！")
                else -> {
                    //自定义归因渠道
                    DataStoreManager.customTrackChannel = trackChannel
                    o.i("自定义归因渠道设置成功！")
                }
            }
        }
        //测试服域名设置
        binding.testDomain.setOnClickListener {
            DataStoreManager.customDomain = "http://localdev.test.example"
            o.i("测试域名设置成功！")
        }
        //正式环境的调试包设置
        binding.releaseDomain.setOnClickListener {
            // Also clears any custom domain set earlier in the same step.
            DataStoreManager.releaseDebug = true
            DataStoreManager.customDomain = ""
            o.i("正式环境的调试包设置成功！")
        }
        //跳转测试页面
        binding.btnOpenTest.setOnClickListener {
            "/app/TestActivity".navigation()
        }
        //关闭广告
        binding.btnVip.setOnClickListener {
            DataStoreManager.closeAd = true
            o.i("关闭成功,请重启")
        }
        //短剧同步
        binding.btnSyncDrama.setOnClickListener {
            // Requests drama data, then uploads under the keys "CSJ" and "KS", in that order.
            DramaManager.requestDramaData()
            DramaManager.uploadDrama("CSJ")
            DramaManager.uploadDrama("KS")
            o.i("开始同步短剧数据")
        }
    }

    override fun getPageName(): String {
        return "开发者模式"
    }
}
