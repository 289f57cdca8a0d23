/*
 * Looks up an agreement entry by its code and turns it into a navigation string: either the web
 * page route wrapping the entry's URL, or the entry's own route with parameters added. The list
 * comes from a network request. That request serializes it back to JSON, keeps it in memory and
 * persists it. Lookups read the memory copy first and fall back to the store. Until a list has
 * been saved, every lookup returns null.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.ext.addParams
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.withContextIO
import com.cyvozo.network.XThemeRequest
import com.xy.common.dataStore.CacheStore
import com.xy.network.ext.request

object XThemeAgreementManager{
    /**
     * Created lazily, so the store is opened only on first read or write.
     */
    private val dataStore: CacheStore by lazy { CacheStore.getCacheStoreWithKey("AgreementFile") }
    private const val TAB_CACHE = "Agreement"
    /**
     * In-memory JSON of the last list fetched in this process. It is null until
     * requestAgreementList succeeds, so reads fall back to the persisted copy.
     */
    private var cacheData: String? = null

    /**
     * A value read from the store is not put back into cacheData, so each read before a fetch goes
     * to the store again.
     */
    private fun getCacheData(): String?{
        return if (cacheData.isNullOrEmpty()){
            dataStore.readString( TAB_CACHE)
        }else{
            cacheData
        }
    }

    /**
     * Parses the whole cached list on every call and acts on the first entry whose code equals
     * key. Returns null when there is no cache, no match, an unknown type, or a parse failure.
     */
    @Synchronized
    fun getAgreement(
        key: String,
        h5Parameter: Map<String, Any>? = null,
        routerParameter: Map<String, Any>? = null
    ): String? {
        if (!getCacheData().isNullOrEmpty()){
            try {
                val agreementList = JSON.parseArray(getCacheData(), XThemeAgreement::class.java)
                agreementList.forEach {
                    if (it.code == key) {
                        when (it.type) {
                            "1" -> {
                                val h5RawUrl = if (h5Parameter.isNullOrEmpty()) it.url else {
                                    it.url?.addParams(h5Parameter)
                                }
                                // Any? lets a null url pass through when the entry has none.
                                val h5JumpParameter = mutableMapOf<String, Any?>("url" to h5RawUrl)
                                if (!routerParameter.isNullOrEmpty()) {
                                    h5JumpParameter.putAll(routerParameter)
                                }
                                return XThemeManger.ROUTER_WEB.addParams(
                                    h5JumpParameter
                                )
                            }
                            "2" -> {
                                // Type 2: the entry url is already a route, and both maps go to
                                // addRouterParam unchanged, even when null.
                                return it.url?.addRouterParam(h5Parameter, routerParameter)
                            }
                            "3" -> {
                                // Type 3 works like type 1, but the web address comes from
                                // h5RawUrl and the route from url. Unlike type 1, addParams is
                                // called even when h5Parameter is null or empty.
                                val h5RawUrl = it.h5RawUrl?.addParams(h5Parameter)

                                val h5JumpParameter = mutableMapOf<String, Any?>("url" to h5RawUrl)
                                if (!routerParameter.isNullOrEmpty()) {
                                    h5JumpParameter.putAll(routerParameter)
                                }

                                return it.url?.addParams(h5JumpParameter)
                            }
                        }
                        // A matching code with an unrecognized type stops the search, so later
                        // entries with the same code are never tried.
                        return null
                    }
                }
            } catch (e: Exception) {
                // A malformed cache is only logged, and the call falls through to return null.
                e.printStackTrace()
            }
        }
        return null
    }

    fun getUserAgreement() = getAgreement("userAgreement")

    fun getPrivacyPolicyAgreement() = getAgreement("privacyPolicyAgreement")

    /**
     * On success the response is re-serialized on the IO context and replaces both the memory copy
     * and the stored copy.
     */
    fun requestAgreementList() {
        XThemeRequest.getAgreementList().request {
            withContextIO {
                cacheData = JSON.toJSONString(it)
                cacheData?.let {  dataStore.write(TAB_CACHE,it) }
            }
        }
    }
}
