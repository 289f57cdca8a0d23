/*
 * Wraps fragment.makeCirclePauseOrPlay as a function value with no arguments.
 */
package com.zalrotia.hlvideo.ui.shortvideo

class ShortVideoFragmentMakeCirclePauseOrPlayClosure(private val fragment: ShortVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.makeCirclePauseOrPlay()
    }
}
