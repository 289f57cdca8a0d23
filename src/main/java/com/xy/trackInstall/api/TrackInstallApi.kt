package com.xy.trackInstall.api

import androidx.annotation.Keep

import com.xy.trackInstall.bean.TResponse
import com.xy.trackInstall.bean.TrackInstallBean

import m.x.f_2
import m.x.o
import m.x.u

@Keep
interface TrackInstallApi {
    @o("/track_daip")
    suspend fun trackIpV6(
        @u map: Map<String, Any>
    ): TResponse<String>

    /**
     * track_install 跟踪安装
     */
    @f_2("/track_install")
    suspend fun trackInstall(
        @u map: Map<String, Any>
    ): TResponse<TrackInstallBean>
}
