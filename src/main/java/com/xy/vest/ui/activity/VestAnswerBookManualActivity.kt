/*
 * Shows a three-page manual in a ViewPager2, with one fragment per page, and keeps three indicator
 * dots in step with the selected page. initView creates the fragments, each tagged with its own
 * "position" argument, and hands them to the adapter. It then registers a page callback that
 * widens and brightens the dot for the current page and narrows and dims the other two. A back
 * view closes the screen, and the status bar is switched to its dark theme after creation.
 */
package com.xy.vest.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityAnswerBookManualBinding
import com.cyvozo.base.XThemeFragmentAdapter
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.ui.tab.VestAnswerBookManualFragment
import com.xy.vest.ui.vm.VestAnswerBookViewModel
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * This route path is the key that ARouter navigation uses to open this screen.
 */
@Route(path = "/vest/VestAnswerBookManualActivity")
class VestAnswerBookManualActivity : VestBaseActivity<VestActivityAnswerBookManualBinding, VestAnswerBookViewModel>() {

    override fun getLayoutId(): Int = R.layout.vest_activity_answer_book_manual

    override fun getPageCode(): String = "vestAnswerBookManualPage"

    override fun getPageName(): String = "过审包-答案之书-手册"

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate so that the base activity's window setup is already in
        // place when the status bar theme is set.
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }


    override fun initView() {
        super.initView()

        binding.viewBack.setSingleClick {
            finish()
        }


        // The list order sets the page order, so the fragment added first becomes pager position
        // 0.
        val datas = mutableListOf<Fragment>()

        // The "position" argument is 1-based, from 1 to 3, while the pager positions used by the
        // callback below are 0-based, from 0 to 2.
        val fragment =VestAnswerBookManualFragment().apply {

            arguments = Bundle().apply {
                putInt("position",1)
            }
        }
        datas.add(fragment)
        val fragment2 = VestAnswerBookManualFragment().apply {

            arguments = Bundle().apply {
                putInt("position",2)
            }
        }
        datas.add(fragment2)
        val fragment3 = VestAnswerBookManualFragment().apply {

            arguments = Bundle().apply {
                putInt("position",3)
            }
        }
        datas.add(fragment3)
        // The adapter receives these three fragments, so the pager only reports positions 0, 1 and
        // 2.
        binding.viewPager.adapter = XThemeFragmentAdapter(this, datas)

        // Highlights the page indicator dot matching the selected page
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The selected dot becomes 8dp wide with the opaque drawable, and the others become
            // 4dp with the al30 drawable. For example, position 1 widens point2 and narrows point1
            // and point3. The layoutParams are assigned back to each view so that the width change
            // is applied. Any position other than 0, 1 or 2 leaves the dots unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.point1.layoutParams = binding.point1.layoutParams.apply {
                            width = 8.dpToPx()
                        }
                        binding.point2.layoutParams = binding.point2.layoutParams.apply {
                            width = 4.dpToPx()
                        }
                        binding.point3.layoutParams = binding.point3.layoutParams.apply {
                            width = 4.dpToPx()
                        }

                        binding.point1.setBackgroundResource(R.drawable.vest_shape_ffffff_4)
                        binding.point2.setBackgroundResource(R.drawable.vest_shape_ffffff_4_al30)
                        binding.point3.setBackgroundResource(R.drawable.vest_shape_ffffff_4_al30)

                    }
                    1 -> {
                        binding.point1.layoutParams = binding.point1.layoutParams.apply {
                            width = 4.dpToPx()
                        }
                        binding.point2.layoutParams = binding.point2.layoutParams.apply {
                            width = 8.dpToPx()
                        }
                        binding.point3.layoutParams = binding.point3.layoutParams.apply {
                            width = 4.dpToPx()
                        }

                        binding.point1.setBackgroundResource(R.drawable.vest_shape_ffffff_4_al30)
                        binding.point2.setBackgroundResource(R.drawable.vest_shape_ffffff_4)
                        binding.point3.setBackgroundResource(R.drawable.vest_shape_ffffff_4_al30)
                    }
                    2 -> {
                        binding.point1.layoutParams = binding.point1.layoutParams.apply {
                            width = 4.dpToPx()
                        }
                        binding.point2.layoutParams = binding.point2.layoutParams.apply {
                            width = 4.dpToPx()
                        }
                        binding.point3.layoutParams = binding.point3.layoutParams.apply {
                            width = 8.dpToPx()
                        }

                        binding.point1.setBackgroundResource(R.drawable.vest_shape_ffffff_4_al30)
                        binding.point2.setBackgroundResource(R.drawable.vest_shape_ffffff_4_al30)
                        binding.point3.setBackgroundResource(R.drawable.vest_shape_ffffff_4)
                    }
                }
            }
        })

    }

}
