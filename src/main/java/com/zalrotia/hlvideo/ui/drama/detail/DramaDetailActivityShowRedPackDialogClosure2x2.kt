/*
 * Marks the activity as no longer showing a dialog.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class DramaDetailActivityShowRedPackDialogClosure2x2(
    private val activity: DramaDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.showingDialog = false
    }
}
