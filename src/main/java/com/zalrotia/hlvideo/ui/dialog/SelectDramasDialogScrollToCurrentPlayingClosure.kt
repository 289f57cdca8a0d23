/*
 * Scrolls a short-drama episode dialog so the current episode is visible, as a suspend lambda that
 * waits 50 ms first. When first is true, it finds the tab from dialog.currentIndex, selects it,
 * loads that tab's 30-episode slice into the index adapter, waits again and then scrolls.
 * Otherwise it uses the given startIndex..endIndex range and itemIndex tab.
 */
package com.zalrotia.hlvideo.ui.dialog

import com.zalrotia.common.databinding.DialogAllShortDramasListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SelectDramasDialogScrollToCurrentPlayingClosure(
    private val first: Boolean,
    private val dialog: SelectDramasDialog,
    private val startIndex: Int,
    private val endIndex: Int,
    private val itemIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        if (first) {
            val currentIndex = dialog.currentIndex
            // currentIndex is 1-based, so episode n sits at position n-1.
            if (currentIndex <= 30) {
                (dialog.binding as DialogAllShortDramasListBinding).run {
                    rvDramaIndex.scrollToPosition(currentIndex - 1)
                }
            } else {
                // Each tab holds 30 episodes; select the tab that contains the current one
                val tabI = (currentIndex - 1) / 30
                // For currentIndex 45: tabI is 1 and mTabSelectedIndex is 2.
                dialog.mTabSelectedIndex = tabI + 1
                (dialog.binding as DialogAllShortDramasListBinding).run {
                    rvDramaTab.scrollToPosition(tabI)
                }
                dialog.mTabAdapter?.notifyDataSetChanged()
                val maxIndex = dialog.mDramaIndexList?.size ?: 31
                // The slice end is capped at the list size: with 50 episodes, tab 2 gives min(60,
                // 50) = 50, so the slice is subList(30, 50).
                val endIndex = if (dialog.mTabSelectedIndex * 30 < maxIndex) {
                    dialog.mTabSelectedIndex * 30
                } else {
                    maxIndex
                }
                dialog.mIndexAdapter?.setList(dialog.mDramaIndexList?.subList(tabI * 30, endIndex))
                dialog.mIndexAdapter?.notifyDataSetChanged()
                // After the list is swapped, episode 45 maps to position 45-30-1 = 14.
                delay(50)
                (dialog.binding as DialogAllShortDramasListBinding).run {
                    rvDramaIndex.scrollToPosition(currentIndex - tabI * 30 - 1)
                }
            }
        } else {
            val currentIndex = dialog.currentIndex
            // The range includes endIndex.
            if (currentIndex in startIndex..<endIndex + 1) {
                if (endIndex <= 30) {
                    (dialog.binding as DialogAllShortDramasListBinding).run {
                        rvDramaIndex.scrollToPosition(currentIndex - 1)
                    }
                } else {
                    (dialog.binding as DialogAllShortDramasListBinding).run {
                        // With itemIndex 1, episode 40 maps to position 9.
                        rvDramaIndex.scrollToPosition(currentIndex - itemIndex * 30 - 1)
                    }
                }
            } else {
                (dialog.binding as DialogAllShortDramasListBinding).run {
                    // The current episode is outside this range, so the list goes to its top.
                    rvDramaIndex.scrollToPosition(0)
                }
            }
        }
    }
}
