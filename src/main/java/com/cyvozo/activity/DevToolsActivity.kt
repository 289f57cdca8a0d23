/*
 * A debug screen that starts or stops the local log file HTTP server from a checkbox and shows how
 * to reach it. The checkbox state and the visibility of the address group follow the server's
 * static isStarted flag. showIpInfo builds the server's LAN address from the Wi-Fi IP and its
 * current port. It then wires copy, open and download links, and the open and download links point
 * at localhost on the same device.
 */
package com.cyvozo.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.view.View
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.ActivityDevToolsBinding
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.ext.textUnderLine
import com.cyvozo.util.ClipboardUtil
import com.xy.common.utils.DeviceUtils
import com.xy.xframework.extensions.setSingleClick
import com.zy.mocknet.server.LogFileHttpService
import kotlin.random.Random

/**
 * Description:  调试模式
 */
class DevToolsActivity : XThemeBaseActivity<ActivityDevToolsBinding, XThemeBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_dev_tools

    /**
     * Returns an empty string when Wi-Fi is off or no address is assigned, and callers treat a
     * blank result as "no IP".
     */
    fun getWifiIP(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 判断Wifi是否打开，若关闭则返回""
        if (!wifiManager.isWifiEnabled) {
            return ""
        }
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = wifiInfo.ipAddress
        // An ipAddress of 0 means no address, so it is not converted.
        val ip: String = if (ipAddress != 0) {
            DeviceUtils.intToIP(ipAddress)
        } else {
            ""
        }
        return ip
    }


    override fun initView() {
        super.initView()
        titleBarView?.setTitle("调试模式")
        // The saved state is applied before the listener is attached, so restoring a checked box
        // does not call start() again.
        binding.cbHttp.isChecked = LogFileHttpService.isStarted
        binding.groupHttp.visibility = if (LogFileHttpService.isStarted) View.VISIBLE else View.GONE

        binding.cbHttp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                LogFileHttpService.start()
                // The IP info is refreshed after start(), so currentPort is read only once the
                // server is running.
                showIpInfo()
                binding.groupHttp.visibility = View.VISIBLE
            } else {
                LogFileHttpService.stop()
                binding.groupHttp.visibility = View.GONE
            }
        }
        // 是否显示IP、端口等相关信息
        showIpInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    /**
     * 是否显示IP、端口等相关信息
     */
    fun showIpInfo() {
        val ip = getWifiIP(this)
        if (ip.isBlank()) {
            binding.tvHttpTips.text = "局域网访问: 无法获取IP地址"
            binding.tvHttpCpy.visibility = View.GONE
            // Empty handlers are set because showIpInfo runs again on each check, and without them
            // the copy and download links would keep acting without an IP.
            binding.tvHttpCpy.setSingleClick { }
            binding.tvHttpDownLoad.setSingleClick { }
        } else {
            val port = LogFileHttpService.currentPort
            binding.tvHttpTips.text = "局域网访问: http://$ip:$port"

            binding.tvHttpCpy.textUnderLine(true)
            binding.tvHttpCpy.setSingleClick {
                ClipboardUtil.copy("http://$ip:$port")
            }
            binding.tvHttpOpen.textUnderLine(true)
            binding.tvHttpOpen.setSingleClick {
                // localhost works here because the browser runs on the same device as the server,
                // while the copied LAN URL is for other devices.
                val url = "http://localhost:$port"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            binding.tvHttpDownLoad.textUnderLine(true)
            binding.tvHttpDownLoad.setSingleClick {
                // Seeded with the current time and drawn from [0, Long.MAX_VALUE), so each tap
                // requests a different download URL.
                val t = Random(System.currentTimeMillis()).nextLong(0, Long.MAX_VALUE)
                val url = "http://localhost:$port/download/all?t=$t"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
    }


}
