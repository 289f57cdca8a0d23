/*
 * Passes both calls to the wrapped view and reuses its message, so subclasses only add behaviour
 * around them.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context

open class BaseAnalysisDecorator(var mBaseNFView: BaseNFView) :
    BaseNFView(mBaseNFView.message) {

    override fun dismissNFView() {
        mBaseNFView.dismissNFView()
    }

    override fun showNFView(context: Context) {
        mBaseNFView.showNFView(context)
    }

}
