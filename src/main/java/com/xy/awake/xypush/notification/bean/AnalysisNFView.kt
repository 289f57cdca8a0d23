/*
 * Wraps a view, delegates showing and dismissing to it, and after each show reports a show event
 * with that view's message.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import com.xy.awake.xypush.analysis.AnalysisEvent

class AnalysisNFView(var baseNFView: BaseNFView) : BaseAnalysisDecorator(baseNFView) {

    override fun dismissNFView() {
        super.dismissNFView()
    }

    override fun showNFView(context: Context) {
        super.showNFView(context)
        // Runs once the wrapped showNFView returns; for notification views the image loads later,
        // so this event can come before the notification appears.
        AnalysisEvent.showTrackEvent(baseNFView.message)
    }

}
