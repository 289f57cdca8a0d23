/*
 * Lists the user's saved turntables and opens the screen for adding one. Adding is gated by a
 * stored free-use count: at zero or below, an ad-tips dialog must report "open" before the count
 * is set to 5 and the add screen opens. On every resume the fragment reloads the stored list into
 * `TurnTableListAdapter`. It then toggles the empty view and background color so that an empty
 * list shows a white page.
 */
package com.xy.vest.ui.tab

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentTurnTableBinding
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestTurnTableAddActivity
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.vm.VestAnswerBookViewModel
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class VestFragmentTurnTable : VestBaseFragment<VestFragmentTurnTableBinding, VestAnswerBookViewModel>() {

    private lateinit var mTurnTableListAdapter: TurnTableListAdapter

    override fun initView() {
        super.initView()
        mTurnTableListAdapter = TurnTableListAdapter(this)
        binding.recyclerView.adapter = mTurnTableListAdapter
        // Removing the item animator stops change animations when the whole list is reset on each
        // resume.
        binding.recyclerView.itemAnimator = null
        binding.ivAdd.setSingleClick {
            if (VestDataStoreManager.turnTableReduceTime <= 0) {
                VestAdTipsDialog.newInstance(
                    5,
                    "过审包-功能解锁-开屏"
                ).setBtnBlock { event ->
                    if (event == "open") {
                        // The label is updated here because `onResume` only refreshes it when the
                        // fragment resumes again.
                        VestDataStoreManager.turnTableReduceTime =5
                        binding.tvFeeTime.text = "免费使用次数：${VestDataStoreManager.turnTableReduceTime}"
                        startActivity(
                            Intent(
                                requireActivity(),
                                VestTurnTableAddActivity::class.java
                            )
                        )
                    }
                }.show()
                return@setSingleClick
            }
            startActivity(
                Intent(
                    requireActivity(),
                    VestTurnTableAddActivity::class.java
                )
            )
        }

    }

    override fun onResume() {
        super.onResume()
        binding.tvFeeTime.text = "免费使用次数：${VestDataStoreManager.turnTableReduceTime}"
        requireActivity().run {
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
        val list = VestDataStoreManager.vestTurnTableList
        // White is used only with the empty view; a non-empty list gets the light gray background.
        if (list.isEmpty()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#F5F7FA"))
        }
        binding.clEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Sets the full stored list each time, so entries added on the add screen appear after
        // returning.
        mTurnTableListAdapter.setList(list)
    }

    override fun getLayoutId(): Int = R.layout.vest_fragment_turn_table

    override fun getPageName() = "过审包-转盘"

    override fun getPageCode(): String = "vestTurnTablePage"

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
