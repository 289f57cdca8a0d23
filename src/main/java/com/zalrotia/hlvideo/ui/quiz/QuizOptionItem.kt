/*
 * A quiz answer row: bindData sets the text, the reward badge and the click gate, and a click
 * reports the answer once and then shows right or wrong. The look comes from the activated and
 * selected states. resetRightOrWrong gives the neutral activated look. setRightOrWrong clears
 * activated and sets selected only for a right answer. The binding is created in onFinishInflate,
 * so the row must be inflated from XML before bindData or either reset method runs.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrotia.common.databinding.ItemQuizOptionBinding
import com.zalrotia.pay.R
import com.xy.xframework.extensions.setSingleClick

class QuizOptionItem : ConstraintLayout, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs, defStyleAttr, defStyleRes
    )

    /**
     * Assigned only in onFinishInflate; on a row built in code and never inflated, every method
     * that touches it throws.
     */
    lateinit var binding: ItemQuizOptionBinding

    var isAnswerRight: Boolean = false

    private var onClick: ClickCallBack? = null

    var itemCanClick = true


    fun bindData(
        text: String,
        answerRight: Boolean,
        itemClickIntercept: Boolean = true,
        showRedPack: Boolean = false,
        onClickListener: ClickCallBack
    ) {
        binding.textView.text = text
        isAnswerRight = answerRight
        onClick = onClickListener
        // Despite the parameter name, true lets the next click report and false makes the row
        // ignore clicks until the next bindData.
        itemCanClick = itemClickIntercept
        if (showRedPack) {
            binding.rewardImage.visibility = View.VISIBLE
        } else {
            binding.rewardImage.visibility = View.GONE
        }
        // Rebinding always restores the neutral look, even if the row was already marked.
        resetRightOrWrong()
    }

    fun hideRedBack() {
        binding.rewardImage.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        if (itemCanClick) {
            // Cleared before the callback, so the answer is reported at most once per bind, even
            // if clicks repeat.
            itemCanClick = false
            onClick?.clickCallBack(binding.textView.text.toString(), isAnswerRight)
            setRightOrWrong()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemQuizOptionBinding.inflate(LayoutInflater.from(context), this, true)
        // Clicks go through setSingleClick to onClick instead of through a plain
        // setOnClickListener.
        this.setSingleClick(700) { onClick(it) }
        resetRightOrWrong()
    }

    interface ClickCallBack {
        fun clickCallBack(text: String, isRight: Boolean)
    }

    fun resetRightOrWrong() {
        isActivated = true
        binding.checkBox.isActivated = true
        binding.rootLayout.isActivated = true
        binding.textView.setTextColor(resources.getColor(R.color.color_333333))
    }

    fun setRightOrWrong() {
        itemCanClick = false
        // A right answer ends selected and not activated, and a wrong one ends neither, so the two
        // differ by state alone.
        isSelected = isAnswerRight
        isActivated = false
        binding.checkBox.isActivated = false
        binding.checkBox.isSelected = isAnswerRight
        binding.rootLayout.isActivated = false
        binding.rootLayout.isSelected = isAnswerRight
        binding.textView.setTextColor(Color.WHITE)
    }
}
