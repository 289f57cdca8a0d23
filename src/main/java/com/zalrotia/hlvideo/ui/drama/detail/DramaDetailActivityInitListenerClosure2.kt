/*
 * Each click toggles the favorite flag and its icon, then sends the new state with the drama's
 * details to the view model. The icon changes before any reply, and FavoriteStatusNoop ignores the
 * result.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.zalrotia.common.manager.UserManager
import com.zalrotia.freehappy.R

class DramaDetailActivityInitListenerClosure2(private val activity: DramaDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.mDramaFavoriteClicked) {
            activity.mDramaFavoriteClicked = false
            activity.binding.ivCollect.setImageResource(R.drawable.haolu_ic_zj_normal)
        } else {
            activity.mDramaFavoriteClicked = true
            activity.binding.ivCollect.setImageResource(R.drawable.haolu_ic_zj_like)
        }
        // Defaults are episode 1 when the widget is null and "CSJ" when sourceType is null. A null
        // bean turns the id and total into the text "null".
        activity.viewModel.updateDramaFavoriteStatus(
            UserManager.userID,
            "${activity.mDramaWidget?.getCurrentDramaIndex() ?: 1}",
            "${activity.mDramaBean?.id}",
            activity.mDramaBean?.coverImage,
            activity.sourceType ?: "CSJ",
            activity.mDramaBean?.title,
            "${activity.mDramaBean?.total}",
            FavoriteStatusNoop
        )
    }
}
