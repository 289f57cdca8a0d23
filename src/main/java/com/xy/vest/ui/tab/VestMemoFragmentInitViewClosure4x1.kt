/*
 * Handles string events for a memo fragment, acting only on "open" and ignoring every other value.
 */
package com.xy.vest.ui.tab

import com.xy.vest.manager.VestDataStoreManager

class VestMemoFragmentInitViewClosure4x1(val fragment: VestMemoFragment) : (String) -> Unit {
    override fun invoke(event: String) {
        when (event) {
            "open" -> {
                // Stores the value first, then the fragment refreshes its fee time and opens the
                // edit page.
                VestDataStoreManager.memoReduceTime = 5
                fragment.refreshFeeTime()
                fragment.goEditPage()
            }
        }
    }
}
