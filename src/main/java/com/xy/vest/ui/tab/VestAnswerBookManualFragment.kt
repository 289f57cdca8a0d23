/*
 * Shows one answer book manual page image, chosen by the fragment's "position" argument. The
 * values 1 and 2 pick their own drawables, and any other value, or no arguments at all, falls back
 * to the third image.
 */
package com.xy.vest.ui.tab

import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestAnswerBookManualFragmentBinding
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.ui.vm.VestAnswerBookViewModel

class VestAnswerBookManualFragment : VestBaseFragment<VestAnswerBookManualFragmentBinding, VestAnswerBookViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.vest_answer_book_manual_fragment
    }

    override fun initView() {
        super.initView()
        // Bundle.getInt returns 0 when the key is absent, so position is null only when there are
        // no arguments. A missing key also ends up on the third image.
        val position = arguments?.getInt("position")
        if (position != null && position==1){
            binding.ivImage.setBackgroundResource(R.drawable.vest_answer_book_answer_1)
        }else if (position != null && position==2){
            binding.ivImage.setBackgroundResource(R.drawable.vest_answer_book_answer_2)
        }else{
            binding.ivImage.setBackgroundResource(R.drawable.vest_answer_book_answer_3)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
