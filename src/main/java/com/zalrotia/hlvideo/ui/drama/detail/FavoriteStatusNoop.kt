/*
 * Shared favorite-status callback that discards the Boolean it receives.
 */
package com.zalrotia.hlvideo.ui.drama.detail

object FavoriteStatusNoop : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
