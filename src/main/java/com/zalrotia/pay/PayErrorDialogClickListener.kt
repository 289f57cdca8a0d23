/*
 * Receives left, right and service button clicks; each view argument may be null.
 */
package com.zalrotia.pay

import android.view.View

interface PayErrorDialogClickListener {
    fun onLeftClick(v:View?)
    fun onRightClick(v:View?)
    fun onServiceClick(v:View?)
}
