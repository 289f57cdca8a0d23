/*
 * Takes a time string, shows it on binding.m and stores it in mTime.
 */
package com.xy.vest.ui.activity

class VestDiaryAddActivityInitListenerClosure3x1(private val activity: VestDiaryAddActivity) : (String?) -> Unit {
    override fun invoke(time: String?) {
        activity.binding.m.text = time
        // A null time is passed unchanged to both.
        activity.mTime = time
    }
}
