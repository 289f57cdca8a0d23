/*
 * Holds the one-shot events a screen observes to show or dismiss a loading dialog, finish, or
 * handle back.
 */
package com.xy.xframework.base

import com.xy.xframework.command.SingleLiveEvent
import com.xy.xframework.dialog.loading.ShowDialogEntity

class UIChangeEvent {
    /**
     * Each event is created on first access; the lazy is unsynchronized, so that first access is
     * expected on one thread.
     */
    val showDialogEvent: SingleLiveEvent<ShowDialogEntity> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<ShowDialogEntity>() }
    val dismissDialogEvent: SingleLiveEvent<Void?> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<Void?>() }
    val finishEvent: SingleLiveEvent<Void?> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<Void?>() }
    val onBackPressedEvent: SingleLiveEvent<Any> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<Any>() }
}
