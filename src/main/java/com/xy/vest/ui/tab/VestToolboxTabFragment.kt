/*
 * Shows a tab with three tool entries that all open the same detail screen, passing BMI, BFP or
 * WHR as its "toolBoxType" parameter. Each tap goes through goNextPage, which checks the free-use
 * count stored in VestDataStoreManager. When no uses are left, it shows VestAdTipsDialog and
 * navigates only after the dialog reports "open", resetting the count to 5. The count label is
 * redrawn on every onResume and after that reset, so it shows the stored value at those moments.
 */
package com.xy.vest.ui.tab

import androidx.appcompat.app.AppCompatActivity

import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentToolboxTabBinding
import com.cyvozo.ext.withParams
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.xframework.extensions.setSingleClick

class VestToolboxTabFragment : VestBaseFragment<VestFragmentToolboxTabBinding, VestBaseViewModel>() {
    override fun getPageName(): String {
        return "过审包-工具箱"
    }

    override fun getPageCode(): String {
        return "vestToolboxPage"
    }

    override fun getLayoutId(): Int {
        return R.layout.vest_fragment_toolbox_tab
    }

    override fun initListener() {
        super.initListener()
        binding.c.setSingleClick {
            goNextPage("BMI")
        }
        binding.d.setSingleClick {
            goNextPage("BFP")
        }
        binding.e.setSingleClick {
            goNextPage("WHR")
        }
    }

    private fun goNextPage(pageType: String) {
        // Any count of zero or below takes the dialog path. Any positive count navigates straight
        // away, and nothing here lowers the count.
        if (VestDataStoreManager.toolboxFreeTime <= 0) {
            // No free uses left: unlock via the ad dialog, which grants 5 more uses
            VestAdTipsDialog.newInstance(
                5,
                "过审包-功能解锁-开屏"
            ).setBtnBlock {
                // Any other value passed to the block leaves the count unchanged and does not
                // navigate.
                if (it == "open") {
                    VestDataStoreManager.toolboxFreeTime = 5
                    // Updates the label now so it shows 5 without waiting for the next onResume.
                    refreshFeeTime()
                    VestRouterManager.navigation(
                        "/vest/VestToolboxDetailActivity".withParams(
                            "toolBoxType",
                            pageType
                        )
                    )
                }
            }.showDialog(requireActivity() as AppCompatActivity)
        } else {
            VestRouterManager.navigation(
                "/vest/VestToolboxDetailActivity".withParams(
                    "toolBoxType",
                    pageType
                )
            )
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored count each time the tab comes back into view, such as after
        // returning from the detail screen.
        refreshFeeTime()
    }

    private fun refreshFeeTime() {
        // Built from the live stored value each time, so the label is never cached.
        binding.i.text = "免费使用次数: ${VestDataStoreManager.toolboxFreeTime}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
