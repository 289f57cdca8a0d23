/*
 * A shared callback whose invocation does nothing at all.
 */
package com.zalrotia.hlvideo.ui.drama.detail

object DramaDetailActivityShowRedPackDialogClosure : () -> Unit {
    override fun invoke() {
    }
}
