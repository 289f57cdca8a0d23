/*
 * Holds a string map and, when invoked, passes it to the startJump API call, expecting a list of
 * jump beans.
 */
package com.cyvozo.network

import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestStartJumpClosure(private val map: HashMap<String, String>):suspend () -> XResponse<MutableList<XThemeStartJumpBean>> {
    override suspend fun invoke(): XResponse<MutableList<XThemeStartJumpBean>> {
        return XThemeManger.apiService.startJump(map)
    }
}
