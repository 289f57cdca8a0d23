/*
 * Retrofit service with two suspend calls that pass a parameter map as URL query parameters and
 * get the parsed body back wrapped in TResponse.
 */
package com.xy.trackInstall.api

import androidx.annotation.Keep

import com.xy.trackInstall.bean.TResponse
import com.xy.trackInstall.bean.TrackInstallBean

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@Keep
interface TrackInstallApi {
    /**
     * This is a POST, but the parameters still go in the query string through QueryMap, and no
     * request body is sent.
     */
    @POST("/track_daip")
    suspend fun trackIpV6(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any?>
    ): TResponse<String>

    /**
     * track_install 跟踪安装
     */
    @GET("/track_install")
    suspend fun trackInstall(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any?>
    ): TResponse<TrackInstallBean>
}
