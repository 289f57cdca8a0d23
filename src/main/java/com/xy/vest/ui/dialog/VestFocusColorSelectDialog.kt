/*
 * Bottom dialog for editing a title and picking one colour from a fixed palette, returning both
 * through a callback on confirm. The ImageView swatches inside flexColor are matched to the
 * palette by position, and colorSel holds the colour that will be reported. Every close goes
 * through the overridden dismissAllowingStateLoss, which first hides the soft keyboard and only
 * then dismisses. When a hide is actually performed, it waits for the input method's result before
 * dismissing.
 */
package com.xy.vest.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.toColorInt
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogColorSelectBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getInputMethodManager
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o

class VestFocusColorSelectDialog : VestBaseDialogFragment<VestDialogColorSelectBinding, XThemeBaseViewModel>() {

    val title by lazy { arguments?.getString("title") }
    /**
     * With arguments present but no "color" key, getInt returns 0 rather than white.
     */
    val color by lazy { arguments?.getInt("color") ?: Color.WHITE }

    private val colors = mutableListOf(
        Color.WHITE,
        "#FFD9D9".toColorInt(),
        "#FCE9CB".toColorInt(),
        "#DFF5C6".toColorInt(),
        "#C9F8D9".toColorInt(),
        "#E0E2FF".toColorInt(),
        "#F8DAFD".toColorInt(),
    )

    /**
     * Set from the argument in initView and replaced by the palette entry of each tapped swatch.
     */
    private var colorSel = -1

    /**
     * 隐藏软键盘
     */
    private fun hideSoftWare(block: (() -> Unit)? = null) {
        if (context == null) {
            block?.invoke()
            return
        }
        // Kept as a var captured by the receiver, so clearing it below stops a later callback from
        // running the block a second time.
        var hide = block
        val imm = context!!.getInputMethodManager()
        if (!imm.hideSoftInputFromWindow(
                binding.edTitle.windowToken, 0, object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        binding.root.post {
                            hide?.invoke()
                        }
                    }
                })) {
            // 键盘未隐藏，不会收到回调，直接执行
            hide?.invoke()
            hide = null
        }
    }


    override fun dismissAllowingStateLoss() {
        // 先隐藏键盘，再关闭弹窗
        hideSoftWare {
            super.dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vest_dialog_color_select
    }

    override fun initView() {
        super.initView()
        dialog?.window?.let { VestSoftHideKeyBoardUtil.assistView(it, 200.dpToPx()) }
        binding.root.setOnClickListener {
            hideSoftWare()
        }

        // Giving clRoot a listener makes it clickable, so taps on it are consumed by clRoot itself
        // instead of going to its parent views.
        binding.clRoot.setOnClickListener {
        }

        binding.vClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        val flexColor = ArrayList<ImageView>()
        for (i in 0 until binding.flexColor.childCount) {
            val child = binding.flexColor.getChildAt(i)
            // Every child of flexColor must be an ImageView, and the child count must match the
            // palette size. Otherwise the cast here or the palette lookup on tap fails.
            flexColor.add(child as ImageView)
        }

        colorSel = color
        val indexOf = colors.indexOf(color)
        // A colour missing from the palette marks the first (white) swatch, yet colorSel keeps the
        // passed value until a swatch is tapped. For example, an argument of 0 highlights white
        // but confirm still reports 0.
        flexColor[if (indexOf < 0) 0 else indexOf].setImageResource(R.drawable.vest_ic_color_sel)

        flexColor.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                val items = ArrayList<ImageView>()
                flexColor.forEach {
                    if (it != imageView) {
                        items.add(it)
                    }
                }
                items.forEach { it.setImageDrawable(null) }
                imageView.setImageResource(R.drawable.vest_ic_color_sel)
                // The swatch's position in flexColor doubles as its index into colors.
                colorSel = colors[index]
            }
        }

        binding.edTitle.setText(title)
        binding.tvConfirm.setSingleClick {
            if (binding.edTitle.text.isNullOrBlank()) {
                o.i("请输入专注目标")
                return@setSingleClick
            }
            block?.invoke(binding.edTitle.text.toString(), colorSel)
            dismissAllowingStateLoss()
        }
    }

    var block: ((String, Int) -> Unit)? = null
    fun setBtnCallBack(block: (String, Int) -> Unit): VestFocusColorSelectDialog {
        this.block = block
        return this
    }

    /**
     * Values go into arguments, which the lazy title and color read only once, on first access in
     * initView. This therefore has to run before the view is set up, or the new values are
     * ignored.
     */
    fun setParams(title: String, @ColorInt color: Int): VestFocusColorSelectDialog {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString("title", title)
        arguments?.putInt("color", color)
        return this
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


}
