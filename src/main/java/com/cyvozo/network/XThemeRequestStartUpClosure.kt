/*
 * Holds a string map and hands it to the startUp API call when invoked, returning a string
 * response.
 */
package com.cyvozo.network

import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestStartUpClosure(private val map: HashMap<String, String>):suspend () -> XResponse<String> {
    override suspend fun invoke(): XResponse<String> {
        return XThemeManger.apiService.startUp(map)
    }
}
