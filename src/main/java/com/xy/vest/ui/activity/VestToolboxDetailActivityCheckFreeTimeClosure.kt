/*
 * Sets the toolbox free-use count to 5 and runs the callback, but only for the "open" event.
 */
package com.xy.vest.ui.activity

import com.xy.vest.manager.VestDataStoreManager

class VestToolboxDetailActivityCheckFreeTimeClosure(private val callBack: () -> Unit) :
    (String) -> Unit {
    override fun invoke(event: String) {
        if (event == "open") {
            VestDataStoreManager.toolboxFreeTime = 5
            callBack.invoke()
        }
    }

}
