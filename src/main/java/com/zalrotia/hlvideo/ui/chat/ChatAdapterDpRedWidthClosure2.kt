/*
 * Supplies 214 dp converted to pixels each time it is invoked.
 */
package com.zalrotia.hlvideo.ui.chat

import com.xy.xframework.extensions.dpToPx

object ChatAdapterDpRedWidthClosure2 : () -> Int {
    override fun invoke():Int{
      return      214.dpToPx()
    }

}
