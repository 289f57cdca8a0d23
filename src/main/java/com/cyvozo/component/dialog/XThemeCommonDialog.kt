/*
 * Shows a centered, full-width prompt dialog with an optional title, HTML content, up to three
 * text buttons and optional close icons. Text, style and flags come in through newInstance or the
 * chained setters, which store them in the fragment's argument bundle under the keys that initView
 * reads back. initView uses those values to choose one of three layout groups: no title, titled
 * left-right, or titled up-down. Button colors are kept only in fields and applied at the end of
 * initView by setBtnTextColor, so they must be set before the view is built. Each click reports a
 * string key to mBlock, then calls btnClickListener, then dismisses.
 */
package com.cyvozo.component.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogCommonBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.isNull
import com.xy.xframework.extensions.setSingleClick

/**
 * 通用的提示对话框。
 * 可以显示标题、内容以及按钮。
 * 可以设置按钮颜色。
 * */
open class XThemeCommonDialog : XThemeBaseDialogFragment<XthemeDialogCommonBinding, XThemeBaseViewModel>() {

    private var title: String? = null
    private var content: String? = null

    /**
     * Shared text for the first button of whichever layout is shown: textBtnLeft, textBtnLeftN,
     * textBtnUp or textBtnUpSingle.
     */
    private var mTextLeftOrUp: String? = null
    private var mTextRightOrDown: String? = null
    private var mTextInSecond: String? = null

    /**
     * Color resource ids, not color values. They are passed to resources.getColor, and null falls
     * back to the theme's default color. Unlike the text fields, these are set directly by their
     * setters and are never stored in arguments.
     */
    private var mTextInLeftOrUpColor: Int? = null
    private var mTextInRightOrDownColor: Int? = null
    private var mTextInSecondColor: Int? = null

    /**
     * Any value other than UI_STYLE_UP_DOWN, including an unknown string, produces the left-right
     * layout once a title is present.
     */
    private var mUiStyle: String? = UI_STYLE_LEFT_RIGHT

    private var showCloseInRightTop = false
    private var showCloseInBottom = false
    private var dialogCancelable: Boolean = true

    var btnClickListener: BtnClickListener? = null
    /**
     * Receives "leftOrUp", "rightOrDown" or "close" from the click handlers, before
     * btnClickListener is called.
     */
    var mBlock: ((btn: String) -> Unit)? = null

    /**
     * The view-to-color pairing does not follow the click keys. textBtnUp and textBtnUpSingle
     * report "leftOrUp" but get the right/down color, while textBtnDown reports "rightOrDown" but
     * gets the left/up color.
     */
    private fun setBtnTextColor() {
        binding.textBtnLeft.setTextColor(resources.getColor(mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_cancel))
        binding.textBtnLeftN.setTextColor(resources.getColor(mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_cancel))
        binding.textBtnDown.setTextColor(resources.getColor(mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_cancel))
        binding.textBtnRight.setTextColor(resources.getColor(mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_sure))
        binding.textBtnRightN.setTextColor(resources.getColor(mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_sure))
        binding.textBtnUp.setTextColor(resources.getColor(mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_sure))
        binding.textBtnUpSingle.setTextColor(resources.getColor(mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_sure))

        binding.textSecond.setTextColor(resources.getColor(mTextInSecondColor ?: R.color.color_999999))
    }

    override fun cancelable(): Boolean {
        return dialogCancelable
    }

    override fun getLayoutId(): Int = R.layout.xtheme_dialog_common

    /**
     * Each handler runs in the same order: mBlock, then the matching BtnClickListener method, then
     * dismissAllowingStateLoss. A callback can therefore still act while the dialog is open.
     */
    override fun initListener() {
        binding.textBtnLeft.setSingleClick {
            mBlock?.invoke("leftOrUp")
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }
        binding.textBtnLeftN.setSingleClick {
            mBlock?.invoke("leftOrUp")
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }
        binding.textBtnUp.setSingleClick {
            mBlock?.invoke("leftOrUp")
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }
        // The single up button reports the same key as the paired up button because it displays
        // the same mTextLeftOrUp text.
        binding.textBtnUpSingle.setSingleClick {
            mBlock?.invoke("leftOrUp")
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }
        binding.textBtnRight.setSingleClick {
            mBlock?.invoke("rightOrDown")
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }
        binding.textBtnRightN.setSingleClick {
            mBlock?.invoke("rightOrDown")
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }
        binding.textBtnDown.setSingleClick {
            mBlock?.invoke("rightOrDown")
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }
        // 第二个按钮与右/下按钮共用同一个回调
        binding.textSecond.setSingleClick {
            mBlock?.invoke("rightOrDown")
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }
        // Both close icons report "close", whichever of them is visible.
        binding.imgCloseTop.setSingleClick {
            mBlock?.invoke("close")
            btnClickListener?.onClickClose()
            dismissAllowingStateLoss()
        }
        binding.imgCloseBottom.setSingleClick {
            mBlock?.invoke("close")
            btnClickListener?.onClickClose()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs after arguments are set. It overwrites the text fields, style and flags from the
     * bundle, but leaves the color fields alone. A missing cancelAble key defaults to true, and
     * the two close flags default to false.
     */
    override fun initView() {
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            mTextLeftOrUp = it.getString("textInLeftOrUp")
            mTextRightOrDown = it.getString("textInRightOrDown")
            mTextInSecond = it.getString("textInSecond")
            // newInstance can store a null uiStyle, so it falls back to left-right here.
            mUiStyle = it.getString("uiStyle") ?: UI_STYLE_LEFT_RIGHT
            showCloseInRightTop = it.getBoolean("showCloseInRightTop")
            showCloseInBottom = it.getBoolean("showCloseInBottom")
            dialogCancelable = it.getBoolean("cancelAble", true)
        }
        // If both button texts are missing, or both title and content are missing, a dismiss is
        // requested. The method still goes on to fill in the views.
        if (isNull(mTextLeftOrUp) && isNull(mTextRightOrDown)) {
            dismissAllowingStateLoss()
        }
        if (isNull(title) && isNull(content)) {
            dismissAllowingStateLoss()
        }
        // With no title, the no-title group is used whatever mUiStyle says. The up-down style only
        // applies when a title is set.
        if (isNull(title)) {
            binding.clIncludeTitle.visibility = View.GONE
            binding.clStyleUpDown.visibility = View.GONE
            binding.clNoTitle.visibility = View.VISIBLE
            binding.tvContentN.setHtmlText(content)
            binding.textBtnLeftN.text = mTextLeftOrUp
            binding.textBtnRightN.text = mTextRightOrDown
        } else {
            // Worked case: title "A", uiStyle "upDown", no second text and no right text. This
            // leaves only textBtnUpSingle visible, showing the left text.
            if (mUiStyle == UI_STYLE_UP_DOWN) {
                binding.clIncludeTitle.visibility = View.GONE
                binding.clStyleUpDown.visibility = View.VISIBLE
                binding.clNoTitle.visibility = View.GONE
                binding.tvTitleUp.text = title
                binding.tvContentUp.setHtmlText(content)
                binding.textBtnUp.text = mTextLeftOrUp
                binding.textBtnDown.text = mTextRightOrDown
                binding.textSecond.text = mTextInSecond
                binding.textBtnUpSingle.text = mTextLeftOrUp
                // When a second text is present, textBtnDown is hidden even if right text exists.
                // The up button and textSecond are shown, and textSecond's click reports
                // "rightOrDown".
                if (isNull(mTextInSecond)) {
                    binding.textSecond.visibility = View.GONE
                    if (isNull(mTextRightOrDown)){
                        // 上下按钮的竖向，只显示单独的按钮
                        binding.textBtnUp.visibility = View.GONE
                        binding.textBtnUpSingle.visibility = View.VISIBLE
                        binding.textBtnDown.visibility = View.GONE
                    } else {
                        binding.textBtnUp.visibility = View.VISIBLE
                        binding.textBtnUpSingle.visibility = View.GONE
                        binding.textBtnDown.visibility = View.VISIBLE
                    }
                } else {
                    binding.textBtnUp.visibility = View.VISIBLE
                    binding.textSecond.visibility = View.VISIBLE
                    binding.textBtnDown.visibility = View.GONE
                    binding.textBtnUpSingle.visibility = View.GONE
                }
            } else {
                binding.clIncludeTitle.visibility = View.VISIBLE
                binding.clStyleUpDown.visibility = View.GONE
                binding.clNoTitle.visibility = View.GONE
                binding.tvTitle.text = title
                binding.tvContent.setHtmlText(content)
                binding.textBtnLeft.text = mTextLeftOrUp
                binding.textBtnRight.text = mTextRightOrDown
            }
        }
        // Runs after the layout branch and touches only the left-right and no-title buttons. The
        // up-down buttons keep the visibility set above, so the hidden parent group decides what
        // the user sees.
        if (isNull(mTextLeftOrUp)) {
            binding.textBtnLeft.visibility = View.GONE
            binding.textBtnLeftN.visibility = View.GONE
        } else {
            binding.textBtnLeft.visibility = View.VISIBLE
            binding.textBtnLeftN.visibility = View.VISIBLE
        }

        if (isNull(mTextRightOrDown)) {
            binding.textBtnRight.visibility = View.GONE
            binding.textBtnRightN.visibility = View.GONE
        } else {
            binding.textBtnRight.visibility = View.VISIBLE
            binding.textBtnRightN.visibility = View.VISIBLE
        }
        if (showCloseInBottom) {
            binding.imgCloseBottom.visibility = View.VISIBLE
        } else {
            binding.imgCloseBottom.visibility = View.GONE
        }
        if (showCloseInRightTop) {
            binding.imgCloseTop.visibility = View.VISIBLE
        } else {
            binding.imgCloseTop.visibility = View.GONE
        }
        // Applied last, so colors set through the setters after the view is created do not reach
        // the buttons until initView runs again.
        setBtnTextColor()
    }

    /**
     * 设置按钮的点击事件回调。
     * */
    fun setBtnBlock(block: (btn: String) -> Unit): XThemeCommonDialog {
        mBlock = block
        return this
    }

    /**
     * 设置弹窗的内容。
     * */
    fun setContent(content: String): XThemeCommonDialog {
        // Stored under the same key initView reads. The value only takes effect if it is stored
        // before initView runs.
        getDialogArgument().putString("content", content)
        return this
    }

    /**
     * 点击了对话框周围，是否退出
     * */
    fun setDialogCancelable(cancelable: Boolean): XThemeCommonDialog {
        // Read in initView into dialogCancelable, which cancelable() returns to the base dialog.
        getDialogArgument().putBoolean("cancelAble", cancelable)
        return this
    }

    /**
     * 显示时，是否在底部显示关闭按钮。
     * */
    fun setShowCloseInBottom(show: Boolean): XThemeCommonDialog {
        getDialogArgument().putBoolean("showCloseInBottom", show)
        return this
    }

    /**
     * 是否在右上角显示关闭按钮。
     * */
    fun setShowCloseInRightTop(show: Boolean): XThemeCommonDialog {
        getDialogArgument().putBoolean("showCloseInRightTop", show)
        return this
    }

    /**
     * 设置左按钮或上按钮的文字。
     * */
    fun setTextInLeftOrUp(textInLeftOrUp: String): XThemeCommonDialog {
        getDialogArgument().putString("textInLeftOrUp", textInLeftOrUp)
        return this
    }

    /**
     * 设置左按钮或上按钮的字体颜色。
     * */
    fun setTextInLeftOrUpColor(colorId: Int?): XThemeCommonDialog {
        this.mTextInLeftOrUpColor = colorId
        return this
    }

    /**
     * 设置右按钮或下按钮的文字。
     * */
    fun setTextInRightOrDown(textInRightOrDown: String): XThemeCommonDialog {
        getDialogArgument().putString("textInRightOrDown", textInRightOrDown)
        return this
    }

    /**
     * 设置右按钮或下按钮的字体颜色。
     * */
    fun setTextInRightOrDownColor(colorId: Int?): XThemeCommonDialog {
        this.mTextInRightOrDownColor = colorId
        return this
    }

    /**
     * 设置第二个按钮的文字，只在ui style = upDown 时有用
     * */
    fun setTextInSecond(textInSecond: String): XThemeCommonDialog {
        // In the up-down layout, a non-null value hides textBtnDown and shows textSecond in its
        // place.
        getDialogArgument().putString("textInSecond", textInSecond)
        return this
    }

    /**
     * 设置第二个按钮的文字颜色，只在ui style = upDown 时有用
     * */
    fun setTextInSecondColor(colorId: Int?): XThemeCommonDialog {
        this.mTextInSecondColor = colorId
        return this
    }

    /**
     * 设置标题。
     * */
    fun setTitle(title: String): XThemeCommonDialog {
        getDialogArgument().putString("title", title)
        return this
    }

    /**
     * 设置弹窗的样式，包括以下类型：按钮位于左右侧，按钮位于上下侧。
     * 默认是，左右的模式。
     * */
    fun setUiStyle(uiStyle: String): XThemeCommonDialog {
        // Expected values are UI_STYLE_LEFT_RIGHT or UI_STYLE_UP_DOWN. Any other string renders as
        // left-right.
        getDialogArgument().putString("uiStyle", uiStyle)
        return this
    }

    /**
     * 显示弹窗。
     * @param context 可以传入context,也可以不传，不传时使用当前的Activity。
     * */
    fun showDialog(context: LifecycleOwner? = null) {
        // A given context is tried first. If no fragment manager comes from it, the code falls
        // back to the activity from getCurrentActivityTwo. If there is no current activity,
        // nothing is shown.
        if (context != null) {
            val fragmentManager = getFragmentManager(context)
            if (fragmentManager != null) {
                // The tag ends with the current time in milliseconds, so separate shows usually
                // get separate tags.
                this.show(fragmentManager, "XThemeCommonDialog" + System.currentTimeMillis())
                return
            }
        }
        val currentActivity = getCurrentActivityTwo() ?: return
        // An activity that is not an AppCompatActivity is passed as null to getFragmentManager.
        val fragmentManager = getFragmentManager(currentActivity as? AppCompatActivity)
        if (fragmentManager != null) {
            this.show(fragmentManager, "XThemeCommonDialog" + System.currentTimeMillis())
        }
    }

    /**
     * 设置点击事件的监听对象。
     * */
    fun setBtnClickListener(
        leftOrUp: (() -> Unit)? = null,
        rightOrBottom: (() -> Unit)? = null,
        close: (() -> Unit)? = null,
    ): XThemeCommonDialog {
        // Wraps the three lambdas in one BtnClickListener and replaces any listener set earlier. A
        // null lambda is passed to XThemeCommonDialogSetBtnClickListenerClosure as null.
        this.btnClickListener = XThemeCommonDialogSetBtnClickListenerClosure(leftOrUp, rightOrBottom, close)
        return this
    }

    /**
     * Each method matches one click key: onClickLeftOrUp for "leftOrUp", onClickRightOrDown for
     * "rightOrDown", and onClickClose for "close".
     */
    interface BtnClickListener {
        /**左按钮或者上按钮。*/
        fun onClickLeftOrUp()

        /**右按钮或下按钮。*/
        fun onClickRightOrDown()

        /**关闭按钮。*/
        fun onClickClose()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 对话框宽度填满屏幕，具体边距由各弹窗的布局自行适配。
     * */
    override fun getWidth(): Int {
        // The width is MATCH_PARENT, so any side margins must come from the dialog's layout.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        /**
         * These strings are compared directly with the stored uiStyle, so the match is
         * case-sensitive.
         */
        const val UI_STYLE_LEFT_RIGHT = "leftRight"
        const val UI_STYLE_UP_DOWN = "upDown"

        /**
         * Null booleans are replaced with their defaults before storing: cancelable becomes true
         * and the close flags become false. Strings are stored as given, including null.
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            textInLeftOrUp: String? = null,
            textInRightOrDown: String? = null,
            textInSecond: String? = null,
            showCloseInBottom: Boolean? = false,
            showCloseInRightTop: Boolean? = false,
            cancelable: Boolean? = true,
            uiStyle: String? = UI_STYLE_LEFT_RIGHT,
        ): XThemeCommonDialog {
            val dialog = XThemeCommonDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("textInLeftOrUp", textInLeftOrUp)
            bundle.putString("textInRightOrDown", textInRightOrDown)
            bundle.putString("textInSecond", textInSecond)
            bundle.putString("uiStyle", uiStyle)
            bundle.putBoolean("cancelAble", cancelable ?: true)
            bundle.putBoolean("showCloseInBottom", showCloseInBottom ?: false)
            bundle.putBoolean("showCloseInRightTop", showCloseInRightTop ?: false)
            // Setting arguments here is what makes them available to initView. The chained setters
            // can add to this bundle afterward, before the dialog is shown.
            dialog.arguments = bundle
            return dialog
        }
    }
}
