/*
 * Answer-book detail screen, opened through its router path. It hides the framework title bar,
 * turns off fitsSystemWindows and sets the status bar to its dark theme. Tapping the look-answer
 * view loads a tip from the view model, hides group1 and shows group2. After that, tapping the
 * answer view loads a tip into the same text again.
 */
package com.xy.vest.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityAnswerBookDetailBinding
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.ui.vm.VestAnswerBookViewModel
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * The route path names VestAnswerBookActivity rather than this class, so navigation has to use
 * this exact string.
 */
@Route(path = "/vest/VestAnswerBookActivity")
class VestAnswerBookDetailActivity :
    VestBaseActivity<VestActivityAnswerBookDetailBinding, VestAnswerBookViewModel>() {
    override fun getLayoutId(): Int = R.layout.vest_activity_answer_book_detail

    override fun initView() {
        super.initView()
        binding.viewBack.setSingleClick {
            finish()
        }

        binding.tvLookAnswer.setSingleClick {
            binding.tvAnswerTip.text = viewModel.getTip()
            binding.group1.visibility = View.GONE
            binding.group2.visibility = View.VISIBLE
        }

        binding.tvAnswer.setSingleClick {
            binding.tvAnswerTip.text = viewModel.getTip()
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, true)

    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getPageCode(): String {
        return "vestAnswerBookDetailPage"
    }

    override fun getPageName(): String {
        return "过审包-答案之书-查看答案"
    }
}
