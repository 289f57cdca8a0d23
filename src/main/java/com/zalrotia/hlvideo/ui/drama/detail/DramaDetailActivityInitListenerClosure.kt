/*
 * Click handler that sends any tap on its view to the activity's back handling.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View

class DramaDetailActivityInitListenerClosure(private val activity: DramaDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.onBackPressed()
    }
}
