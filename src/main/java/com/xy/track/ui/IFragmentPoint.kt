/*
 * Extends the page identity with an optional fragment lifecycle observer supplied by the
 * implementer.
 */
package com.xy.track.ui

import androidx.annotation.Keep
import com.xy.track.observer.FragmentLifecycleObserver

@Keep
interface IFragmentPoint : IActivityPoint {
    fun getFragmentLifecycleObserver(): FragmentLifecycleObserver?
}
