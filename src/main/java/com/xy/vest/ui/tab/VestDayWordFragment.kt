/*
 * Shows one of seven daily images, moving to the next image at most once per calendar day through
 * a counter kept in VestDataStoreManager. On each initView it checks whether the stored timestamp
 * falls on today. If not, it stamps the current time and advances the index, then picks the image
 * by that index modulo 7.
 */
package com.xy.vest.ui.tab

import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentDayWordBinding
import com.cyvozo.util.TimeUtil
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.manager.VestDataStoreManager

class VestDayWordFragment : VestBaseFragment<VestFragmentDayWordBinding, VestBaseViewModel>() {

    private val imgList = arrayListOf(
        R.drawable.vest_dayword1,
        R.drawable.vest_dayword2,
        R.drawable.vest_dayword3,
        R.drawable.vest_dayword4,
        R.drawable.vest_dayword5,
        R.drawable.vest_dayword6,
        R.drawable.vest_dayword7
    )

    override fun getLayoutId(): Int = R.layout.vest_fragment_day_word

    override fun initView() {
        super.initView()
        // Example: stored index 6 with yesterday's time becomes 7, and 7 % 7 = 0 wraps back to the
        // first image; a second visit on the same day leaves the index unchanged.
        if (!TimeUtil.isToday(VestDataStoreManager.dayWordTime)) {
            VestDataStoreManager.dayWordTime = System.currentTimeMillis()
            VestDataStoreManager.dayWordIndex = VestDataStoreManager.dayWordIndex + 1
        }
        // The literal 7 matches the seven entries in imgList and keeps the index in 0..6, so
        // changing the list size needs this number changed too.
        val index = VestDataStoreManager.dayWordIndex % 7
        binding.imageView.setImageResource(imgList[index])
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getPageCode(): String = "vestDayWordPage"

    override fun getPageName(): String = "过审包-每日一文"
}
