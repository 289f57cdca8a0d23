/*
 * Finishes the given activity on every call and ignores the string.
 */
package com.xy.vest.ui.activity

class VestToolboxDetailActivityComputeBFPClosure1x1(private val activity: VestToolboxDetailActivity) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.finish()
    }
}
