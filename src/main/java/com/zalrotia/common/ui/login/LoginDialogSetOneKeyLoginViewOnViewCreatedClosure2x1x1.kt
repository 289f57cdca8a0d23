/*
 * Runs after the one-key login page's content view is created. It finds the login, number and
 * privacy checkbox views in that view's parent and stores them on the dialog. It then wires the
 * checkbox so its selection is copied to the view model and the login view. It moves the
 * switch-phone text next to the number, and finally cancels and clears the dialog's job.
 */
package com.zalrotia.common.ui.login

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class LoginDialogSetOneKeyLoginViewOnViewCreatedClosure2x1x1(
        private val contentView: View,
        private val dialog: LoginDialog,
) : () -> Unit {

    override fun invoke() {
        with(dialog) {
            // When contentView is not attached, nothing runs, including the job cancel at the end.
            if (contentView.parent != null) {
                this.ymLoginView = (contentView.parent!! as ViewGroup).findViewById(com.mobile.auth.R.id.authsdk_login_view)//登录模块view
                this.ymLoginNum = (contentView.parent!! as ViewGroup).findViewById(com.mobile.auth.R.id.authsdk_number_view)//手机号view
                this.checkBox = (contentView.parent!! as ViewGroup).findViewById(com.mobile.auth.R.id.authsdk_checkbox_view)//隐私复选框
                // Each click flips the selection, then writes the new state to checked and onto
                // ymLoginView, so the two stay in step.
                checkBox?.setOnClickListener { click: View ->
                    if (click.isSelected) {
                        click.isSelected = false
                    } else {
                        click.isSelected = true
                    }
                    (viewModelDialog as LoginViewModel).checked.set(click.isSelected)
                    (ymLoginView as ViewGroup).isSelected = click.isSelected
                }
                // The text is moved only when the login view's direct parent is a RelativeLayout,
                // because the rules below are RelativeLayout rules.
                var fother = ymLoginView?.parent
                if (fother != null && fother is RelativeLayout) {
                    var pt1 = contentView.findViewById<TextView>(com.zalrotia.freehappy.R.id.tvSwitchPhone)
                    if (pt1 != null) {
                        var xTest = contentView
                        if (xTest is ViewGroup){
                            // The view must leave contentView before addView, because a view can
                            // have only one parent.
                            xTest.removeView(pt1)
                        }
                        fother.addView(
                            pt1
                        )
                        var pt1pl = pt1.layoutParams
                        // This lines the text up with the number view's end and top, 32dp in from
                        // the right and 20dp down.
                        if (pt1pl is RelativeLayout.LayoutParams) {
                            (pt1pl as RelativeLayout.LayoutParams).addRule(
                                RelativeLayout.ALIGN_END,
                                ymLoginNum?.id!!
                            )
                            (pt1pl as RelativeLayout.LayoutParams).addRule(
                                RelativeLayout.ALIGN_TOP,
                                ymLoginNum?.id!!
                            )
                            (pt1pl as RelativeLayout.LayoutParams).rightMargin = 32.dpToPx()
                            (pt1pl as RelativeLayout.LayoutParams).bottomMargin = 0
                            (pt1pl as RelativeLayout.LayoutParams).topMargin = 20.dpToPx()
                            pt1.layoutParams = pt1pl
                            pt1.visibility = View.VISIBLE
                        }
                        // Tapping the moved text leaves the one-key page through verifyHelper.
                        pt1.setSingleClick {
                            verifyHelper?.quitLoginPage()
                        }
                    }
                }
                Log.d("@@@@@  友盟一键登录", "addAuthRegisterXmlConfig job")
                // The job is cancelled and dropped only after the views are wired, and only on the
                // attached path.
                job?.cancel()
                job = null
            }
        }
    }
}
