/*
 * Runs a timed focus session: initView records the start time, onResume starts a coroutine that
 * shows the remaining time as mm:ss once per second, and onPause cancels it. The result flag
 * controls the flow. showResult sets it once, updates the stored counters and switches the layout
 * to the result views, and the exit paths check it. Leaving before minSec has passed closes the
 * screen without recording anything; after that, the first attempt to leave shows the result
 * instead of closing.
 */
package com.xy.vest.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityStartFocusBinding
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.FocusRecordItem
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestFocusAddRecodeDialog
import com.xy.xframework.extensions.setSingleClick
import com.cyvozo.ext.launchDefaultCatch
import f.k.a.o
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Route(path = "/vest/VestFocusStartActivity")
class VestFocusStartActivity : VestBaseActivity<VestActivityStartFocusBinding, VestBaseViewModel>() {


    var startTime = 0L
    var endTime = 0L

    /**
     * Elapsed session time in ms. It only means something after showResult sets endTime.
     */
    val realTime get() = endTime - startTime

    private val focusTitle by lazy { intent.getStringExtra("title") ?: "" }

    private val time by lazy {
        intent.getStringExtra("time") ?: ""
    }

    /**
     * Converts the "time" extra from minutes to ms. A missing or non-numeric value falls back to
     * 25; for example, "30" gives 1,800,000.
     */
    private val timeMill by lazy { (time.toIntOrNull() ?: 25) * 60 * 1000L }
    private val minSec = 5 * 60 * 1000//小于5分钟直接返回

    /**
     * Set once by showResult. It ends the countdown loop and makes later exit attempts simply
     * finish.
     */
    private var result = false

    override fun getLayoutId() = R.layout.vest_activity_start_focus

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    override fun getPageCode(): String = "vestFocusStartPage"

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        binding.tvTitle.text = focusTitle
        // Sends the back view through the same exit logic as the secondary label.
        binding.vBack.setOnClickListener {
            binding.tvLabelSecondary.performClick()
        }
        binding.tvLabelSecondary.setSingleClick {
            if (System.currentTimeMillis() - startTime < minSec) {
                finish()
                return@setSingleClick
            }
            if (result) {
                finish()
            } else {
                showResult(false)
            }
        }
        startTime = System.currentTimeMillis()
        // Decremented on every initView call, however the session later ends.
        VestDataStoreManager.focusReduceTime--
    }


    override fun onBackPressed() {
        if (System.currentTimeMillis() - startTime < minSec) {
            super.onBackPressed()
            return
        }
        if (result) {
            super.onBackPressed()
        } else {
            showResult(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // startTime is wall-clock time, so after resuming the countdown picks up at the correct
        // remaining time. If the deadline passed while paused, the loop goes straight to the 00:00
        // branch.
        timeJob?.cancel();timeJob = null
    }


    private var timeJob: Job? = null
    override fun onResume() {
        super.onResume()
        timeJob?.cancel();
        timeJob = lifecycleScope.launchWhenResumed {
            // The extra second makes the first tick show the full duration. With 25 minutes, end
            // is 1,501,000 ms, and a timeIn of a few ms gives 1500 s, shown as 25:00.
            val end = timeMill + 1000
            while (!result) {
                val timeIn = System.currentTimeMillis() - startTime
                if (timeIn < end) {
                    val curTime = (end - timeIn) / 1000
                    val minCount = curTime / 60
                    val secCount = curTime % 60
                    val min = if (minCount < 10) "0${minCount}" else "$minCount"
                    val sec = if (secCount < 10) "0${secCount}" else "$secCount"
                    binding.tvTime.text = "$min:$sec"
                    delay(1000)
                } else {
                    binding.tvTime.text = "00:00"
                    delay(200)
                    break
                }
            }
            // Also reached when an exit press already ran showResult(false). In that case this
            // call returns at once because result is already set.
            showResult(true)
        }
    }

    private fun showResult(done: Boolean) {
        if (result) {
            return
        }
        result = true
        // The 300 ms padding makes realTime slightly longer than the wall-clock elapsed time.
        endTime = System.currentTimeMillis() + 300

        VestDataStoreManager.apply {
            vestFocusTimes += 1
            // Integer division rounds down to whole minutes, so 7 min 59 s adds 7.
            vestFocusTimeDurationMins += (realTime / 1000 / 60)
        }

        binding.tvTime.visibility = View.INVISIBLE
        binding.tvLabelSecondary.visibility = View.GONE
        binding.groupResult.visibility = View.VISIBLE
        binding.vResultIcon.visibility = View.VISIBLE
        binding.vResultIcon.setBackgroundResource(if (done) R.drawable.vest_focus_pic_wc else R.drawable.vest_focus_pic_jy)
        binding.tvResultTips.text = if (done) "恭喜你达成了专注目标，自律使人进步，再接再励吧！" else "本次专注时长超过5分钟，你已经很棒啦，下次加油哦~"

        // The dialog receives the session's start, end and elapsed ms, plus the title.
        binding.tvLabelPrimary.setSingleClick {
            VestFocusAddRecodeDialog().apply {
                val bundle = Bundle()
                bundle.putLong("startTime", startTime)
                bundle.putString("title", focusTitle)
                bundle.putLong("endTime", endTime)
                bundle.putLong("timeMill", realTime)
                arguments = bundle
            }.setBtnCallBack { sure, str ->
                if (sure) {
                    GlobalScope.launchDefaultCatch {
                        // Reads the stored list, appends to it and assigns it back so the change
                        // is stored. GlobalScope keeps this work from being tied to the activity's
                        // lifecycle.
                        val his = VestDataStoreManager.vestFocusHisList
                        his.add(FocusRecordItem().apply {
                            titleStr = str
                            start = startTime
                            end = endTime
                            duration = realTime / 1000 / 60
                        })
                        VestDataStoreManager.vestFocusHisList = his
                        o.i("保存成功")
                        VestRouterManager.navigation("/vest/VestFocusListActivity")
                        finish()
                    }
                }
            }.show(this)
        }

        binding.tvLabelTertiary.setSingleClick {
            finish()
        }
    }
}
