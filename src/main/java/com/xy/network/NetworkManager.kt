package com.xy.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.Keep
import com.xy.network.watch.NetworkChangeType
import com.xy.network.watch.NetworkType

@Keep
object NetworkManager {

    /**
     * 当前网络状态, 由 [initNetWatch] 更新
     */
    var networkChangeType: NetworkChangeType = NetworkChangeType.AVAILABLE
        private set

    var networkType: NetworkType = NetworkType.AUTO
        private set

    /**
     * 为一个域名创建 [RetrofitClient], 并通知 [XNetwork] 的监听者
     */
    fun buildWithBaseUrl(baseUrl: String, tag: String): RetrofitClient {
        val client = RetrofitClient(baseUrl, tag)
        XNetwork.onRetrofitCreate(client)
        return client
    }

    /**
     * 网络监听
     */
    fun initNetWatch(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                networkChangeType = NetworkChangeType.AVAILABLE
                networkType = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CMWAP
                    else -> NetworkType.AUTO
                }
            }

            override fun onLost(network: Network) {
                networkChangeType = NetworkChangeType.Lost
                networkType = NetworkType.NONE
            }
        })
    }
}
