/*
 * Shows a focus-timer setup screen where the user types a goal and picks a duration, then opens a
 * start page with both values. A click on the start button first checks a stored free-use count:
 * if it is zero or below, an ad-tips dialog must report "open" before the count is set to 5 and
 * the start page opens. `selectedVal` is shared by the duration picker, the route built in
 * `goEditPage` and the delayed form reset. `onResume` reloads stored focus statistics and the
 * free-use label each time the fragment becomes visible.
 */
package com.xy.vest.ui.tab

import android.os.Bundle
import android.os.ResultReceiver
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentFocusBinding
import com.cyvozo.ext.withParams
import com.cyvozo.manager.XThemeManger
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.dialog.VestFocusTimeSelectDialog
import com.xy.xframework.extensions.getInputMethodManager
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class VestFocusFragment : VestBaseFragment<VestFragmentFocusBinding, VestBaseViewModel>() {

    /**
     * Duration in minutes; 25 matches the "25:00" label that `goEditPage` restores.
     */
    private var selectedVal = 25

    override fun initView() {
        binding.tvAction.setSingleClick {
            XThemeManger.mProxy?.navigationRouter("/vest/VestFocusListActivity")
        }
        binding.clSelectTime.setSingleClick {
            // Moves focus to `viewFocus` so the input field is not left focused while the picker
            // dialog is shown.
            binding.viewFocus.requestFocus()
            VestFocusTimeSelectDialog()
                .putString("defVal", selectedVal.toString())
                .setBtnCallBack { time ->
                    selectedVal = time
                    // The picked minutes are shown as a clock label, so 40 becomes "40:00".
                    binding.tvTime.text = "${time}:00"
                }
                .show()
        }
        binding.clRoot.setOnClickListener {
            // Focus moves to `viewFocus` only after the keyboard is hidden, or at once if it was
            // not hidden.
            hideSoftWare {
                binding.viewFocus.requestFocus()
            }
        }
        binding.clEditTitle.setOnClickListener {
            // Puts the cursor at the end of the existing title text.
            binding.etInput.setSelection(binding.etInput.text.length)
        }
        binding.tvStart.setSingleClick {
            // With a count of 0 or below, only an "open" event from the dialog grants five uses
            // and continues; the return skips navigation for every other outcome.
            if (VestDataStoreManager.focusReduceTime <= 0) {
                VestAdTipsDialog.newInstance(
                    5,
                    "过审包-功能解锁-开屏"
                ).setBtnBlock { event ->
                    if (event == "open") {
                        VestDataStoreManager.focusReduceTime = 5
                        refreshFeeTime()
                        goEditPage()
                    }
                }.showDialog(requireActivity() as AppCompatActivity)
                return@setSingleClick
            }
            goEditPage()
        }
        // Strips carriage returns and line feeds from typed or pasted text, so the title stays on
        // one line.
        binding.etInput.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            source.toString().replace("\r", "").replace("\n", "")
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The hint shows only for an empty non-null text; a null value falls into the else
                // branch and clears it.
                if (s != null && s.length == 0) {
                    binding.etInput.hint = "写下你的专注目标"
                } else {
                    binding.etInput.hint = ""
                }
            }
        })
    }

    fun goEditPage() {
        // A blank or whitespace-only title falls back to a fixed default title.
        var content = binding.etInput.text.toString().trim()
        if (content.isEmpty()) {
            content = "专注目标"
        }
        // For the title "Read" and 40 minutes, the route carries title=Read and time=40.
        val url = "/vest/VestFocusStartActivity".withParams(
            "title",
            content
        ).withParams("time", selectedVal.toString())
        XThemeManger.mProxy?.navigationRouter(url)
        // Reset the form once the start page has opened
        binding.root.postDelayed({
            // The reset is delayed 500 ms so it runs after navigation has started, clearing the
            // form for the user's return.
            selectedVal = 25
            binding.etInput.setText(null)
            binding.tvTime.text = "25:00"
        }, 500)
    }

    private fun hideSoftWare(block: (() -> Unit)? = null) {
        // Copied into a var so the receiver and the code below share one reference, and clearing
        // it stops the block from running twice.
        var hide = block
        val isHide = requireContext().getInputMethodManager().hideSoftInputFromWindow(
            binding.etInput.windowToken,
            0, object : ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // With a null handler the receiver can be called off the main thread, so the
                    // block is posted to the UI thread.
                    binding.root.post {
                        hide?.let { it() }
                    }
                }
            }
        )
        if (!isHide) {
            // Keyboard was not hidden, so run the block right away and drop it
            hide?.let { it() }
            hide = null
        }
    }

    fun refreshFeeTime() {
        val cursize = VestDataStoreManager.focusReduceTime
        binding.tvFeeTime.text = "免费使用次数：${cursize}"
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true)
        binding.tvFocus.text = VestDataStoreManager.vestFocusTimes.toString()
        binding.tvFocusDuration.text = VestDataStoreManager.vestFocusTimeDurationMins.toString()
        refreshFeeTime()
    }

    override fun getLayoutId(): Int = R.layout.vest_fragment_focus

    override fun getPageName() = "过审包-番茄专注"

    override fun getPageCode(): String = "vestFocusPage"

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
