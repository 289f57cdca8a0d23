/*
 * A base dialog fragment that adds screenshot blocking, a debug log on resume, a switchable
 * loading dialog and a lookup of the host page's code. canScreenshots is read in
 * onActivityCreated, so it must be set before that callback. Both showLoading overloads share one
 * cached loadingDialog. The four-argument form always asks for style 1. The five-argument form
 * dismisses a showing dialog when the style changes and builds a new one on demand.
 * getActivityPageCode returns a code only when the host implements IActivityPoint.
 */
package com.cyvozo.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalrotia.xtheme.R
import com.xy.common.ext.debugLog
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.dialog.loading.LoadingDialogProvider

open class XThemeBaseDialogFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel> :
    XDialogFragment<VB, VM>() {

    val TAG = javaClass.simpleName;
    //默认允许截屏，false 时给弹窗窗口设置 FLAG_SECURE
    open var canScreenshots = true

    /**
     * 加载弹窗样式：1、2、3 对应不同的布局，3 为透明背景
     * */
    open var loadingDialogType = 1

    override fun getLayoutId(): Int {
        return 0
    }
    open fun getPageName() = "XThemeBaseDialogFragment"
    override fun initView() {
    }

    override fun initListener() {
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /**
         *  不允许截屏时设置 FLAG_SECURE
         * */
        if (!canScreenshots) {
            dialog?.window?.setFlags(0x00002000, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the dialog's id, hold state and page code each time it returns to the foreground.
        debugLog(
            "XThemeBaseDialogFragment dialogUniqueId = ${dialogUniqueId}," +
                    "isHoldDialog =${isHoldDialog()}, showCurrentPageCode = ${showCurrentPageCode}",
            "onResume"
        )
    }
    /**
     * Runs synchronized on this fragment instance. Type 1 uses the first layout and type 2 the
     * second. Every other value uses the third layout, but only exactly 3 is transparent. For
     * example, type 4 gets the third layout with isTransparent false.
     */
    @Synchronized
    override fun showLoading(showType: Int, title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        // The cached dialog is discarded on a style change only if it is showing. The new type is
        // recorded either way.
        if (this.loadingDialogType != showType) {
            if (this.loadingDialog?.isShowing == true) {
                this.loadingDialog?.dismiss()
                this.loadingDialog = null
            }
            this.loadingDialogType = showType
        }
        // A dialog already on screen is left as is, so this call's title, cancel flags and
        // listener are not applied.
        if (this.loadingDialog?.isShowing == true) {
            return
        }
        // Built lazily from the current type. The binding is inflated without a parent because the
        // provider hosts its root view.
        if (this.loadingDialog == null) {
            val binding = when (this.loadingDialogType) {
                1 ->{
                 DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater, R.layout.xtheme_dialog_loading, null, false);
                }
                else ->{
                    if (2 == this.loadingDialogType){
                        DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater, R.layout.xtheme_dialog_loading2, null, false);
                    }else{
                        DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater, R.layout.xtheme_dialog_loading3, null, false);
                    }

                }
            }
            this.loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(),
                title,
                binding.root,
                isTransparent = if (this.loadingDialogType ==3 ) true else false)
        }
        // These options are reapplied on every call, so a reused dialog takes the latest cancel
        // settings and listener.
        this.loadingDialog?.setCancelable(isCancelable)
        this.loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        this.loadingDialog?.setOnCancelListener(onCancelListener)
        this.loadingDialog?.show()
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // Always requests style 1, so calling this can replace a showing dialog of another style.
        showLoading(1,title,isCancelable,isCancelOutside,onCancelListener)
    }

    /**
     * 获取所在页面的code
     */
    open fun getActivityPageCode(): String? {
        // Uses the attached activity and falls back to currentActivity when activity is null. A
        // host that does not implement IActivityPoint gives null.
        return when (val temp = (activity ?: currentActivity)) {
            is IActivityPoint -> temp.getPageCode()
            else -> null
        }
    }
}
