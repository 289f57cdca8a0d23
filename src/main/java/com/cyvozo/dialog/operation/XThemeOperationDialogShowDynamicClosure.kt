/*
 * When an animation ends, drops the list's first entry and hands the shortened shared list back to
 * showDynamic, so entries advance one per finished animation.
 */
package com.cyvozo.dialog.operation

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class XThemeOperationDialogShowDynamicClosure(
    private val dynamicList: MutableList<String>,
    private val dialog: XThemeOperationDialog
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        dynamicList.removeAt(0)
        dialog.showDynamic(dynamicList)
    }
}
