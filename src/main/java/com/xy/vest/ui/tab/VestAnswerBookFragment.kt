/*
 * Shows the answer book start screen. The start button routes to VestAnswerBookActivity and the
 * tip button routes to VestAnswerBookManualActivity, both by path string through
 * VestRouterManager. getPageCode and getPageName supply fixed identifiers for this screen.
 */
package com.xy.vest.ui.tab

import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestAnswerBookFragmentBinding
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.vm.VestAnswerBookViewModel
import com.xy.xframework.extensions.setSingleClick

class VestAnswerBookFragment : VestBaseFragment<VestAnswerBookFragmentBinding, VestAnswerBookViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.vest_answer_book_fragment
    }

    override fun getPageCode(): String {
        return "vestAnswerBookPage"
    }

    override fun getPageName(): String {
        return "过审包-答案之书-首页"
    }

    override fun initListener() {
        super.initListener()
        binding.tvStart.setSingleClick {
            VestRouterManager.navigation("/vest/VestAnswerBookActivity")
        }
        binding.tvTip.setSingleClick {
            VestRouterManager.navigation("/vest/VestAnswerBookManualActivity")
        }
    }

    override fun onDestroyView() {
        // Only delegates to the base class and adds no cleanup of its own.
        super.onDestroyView()
    }
}
