/*
 * Shows the teleprompter hint tab. It lists the hint history kept in VestDataStoreManager and
 * shows the remaining free uses. The create button opens the editor route while the stored count
 * is positive. Otherwise it shows an ad dialog whose "open" result resets the count to 5 and then
 * opens the editor. A REFRESH_HINT_LIST bus signal reloads the list, and the empty-state view and
 * fee label are rechecked on each onResume.
 */
package com.xy.vest.ui.tab

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmenReviewContentHintTBinding
import com.cyvozo.ext.addParams
import com.cyvozo.manager.XThemeManger
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.getBoolean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * 过审包-提词
 */
open class VestContentHintFragment :
    VestBaseFragment<VestFragmenReviewContentHintTBinding, VestBaseViewModel>() {

    private var mHintAdapter: HintListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.vest_fragmen_review_content_hint_t
    }
    override fun initListener() {
        super.initListener()

        binding.btnCreateHint.setSingleClick{

            // Any positive remaining count goes straight to the editor; zero or below always goes
            // through the ad dialog.
            if(VestDataStoreManager.contentHintReduceTime>0){
                goEditPage()
            }else{
                VestAdTipsDialog
                    .newInstance(5, "过审包-功能解锁-开屏")
                    .setBtnBlock {
                        // Any other button result leaves the count unchanged and does not
                        // navigate.
                        if (it == "open") {
                            VestDataStoreManager.contentHintReduceTime = 5
                            refreshFeeTime()
                            goEditPage()
                        }
                    }
                    .showDialog((requireActivity() as AppCompatActivity))
            }
        }
    }

    fun goEditPage(){
        // The index is the current history size: with 3 stored hints, mHintIndex is "3". It is
        // passed as a string route parameter.
        val hintIndex=VestDataStoreManager.hintHistoryData.size
        val params = mutableMapOf<String, Any>("mHintIndex" to hintIndex.toString())
        val path = "/vest/TeleprompterActivity".addParams(params)
        // If mProxy is null, the ?. call skips navigation and does nothing else.
        XThemeManger.mProxy?.navigationRouter(path)
    }

    fun refreshFeeTime(){
      val  mFeeTimes = VestDataStoreManager.contentHintReduceTime
        binding.tvFeeTime.text = "免费使用次数："+mFeeTimes.toString()
    }

    override fun getPageCode(): String {
        return "vestContentHintPage"
    }

    override fun getPageName(): String {
        return "过审包-提词"
    }

    override fun initView() {
        // The observer is tied to this fragment's lifecycle and is registered before the adapter
        // exists, so a signal that comes earlier is ignored by the ?. call.
        LiveEventBusKey.REFRESH_HINT_LIST.getBoolean().observe(this) {
            //获取刷新框架列表信号
            mHintAdapter?.setList(VestDataStoreManager.hintHistoryData)
            binding.rvHintList.scrollToPosition(0)
        }
        //提词列表
        mHintAdapter = HintListAdapter(requireActivity() as AppCompatActivity,getPageCode())
        binding.rvHintList.adapter = mHintAdapter
        binding.rvHintList.itemAnimator = null
        try {
            StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mHintHistoryList= VestDataStoreManager.hintHistoryData
        mHintAdapter?.setList(mHintHistoryList)

    }

    override fun onResume() {
        super.onResume()
        val mHintHistoryList= VestDataStoreManager.hintHistoryData
        // The empty layout is toggled only here, so a bus refresh does not update it until the
        // next resume.
        if(mHintHistoryList.size<1){
            binding.layoutEmpty.visibility=View.VISIBLE
        } else {
            binding.layoutEmpty.visibility = View.GONE
        }
        // The label is read again from storage on each resume, so counts changed on other pages
        // show up when the user returns.
        refreshFeeTime()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
