/*
 * Shows a pull-to-refresh list of atlas entries. The fragment asks the view model to load the list
 * when the view is set up and on every pull-down. Results come back through the mAtlasInfoData
 * observer, which packs the items into two-item VestImageTextListBean groups. When VestManager
 * allows ads for this page code, the observer also inserts VestFeedAdBean placeholders. The
 * combined list then goes to FuncItemInfoAdapter.
 */
package com.xy.vest.ui.tab

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentAtlasInfoBinding
import com.cyvozo.ext.launchCatch
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.bean.VestImageTextListBean
import com.xy.vest.manager.VestManager
import com.xy.vest.ui.vm.VestAtlasInfoViewModel
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.delay

/**
 * 过审包-图册
 */
class VestAtlasInfoFragment : VestBaseFragment<VestFragmentAtlasInfoBinding, VestAtlasInfoViewModel>() {

    /**
     * Created in initView, so it is null until then; callers use ?. and skip setList while it is
     * null.
     */
    private var mFuncItemInfoAdapter: FuncItemInfoAdapter? = null

    private fun getListData() {
        viewModel.getAtlasInfoList()
    }

    override fun getLayoutId(): Int {
        return R.layout.vest_fragment_atlas_info
    }


    override fun initListener() {
        super.initListener()
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            getListData()
            // Ends the refresh animation after 1500 ms even if no data arrives; the observer also
            // ends it as soon as data arrives.
            lifecycleScope.launchCatch {
                delay(1500)
                it.finishRefresh()
            }
        }
    }

    override fun getPageCode(): String {
        return "vestAtlasInfoPage"
    }

    override fun getPageName(): String {
        return "过审包-图册"
    }

    override fun initView() {
        // This only starts the request; the list reaches the screen through the observer set in
        // initViewObservable, not through this call.
        getListData()
        //多资讯列表
        mFuncItemInfoAdapter = FuncItemInfoAdapter(requireActivity() as AppCompatActivity)
        binding.rvAtlasInfo.adapter = mFuncItemInfoAdapter
        binding.rvAtlasInfo.itemAnimator = null
        try {
            StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mAtlasInfoData.observe(this) {
            binding.refreshLayout.finishRefresh()
            val itemList = arrayListOf<Any>()
            //每两项合为一组
            var bean = VestImageTextListBean()
            // Example: 5 items give the groups [0,1], [2,3] and [4], so the last group may hold a
            // single item; an empty list gives no groups.
            it.forEachIndexed { index, item ->
                bean.list.add(item)
                if (bean.list.size == 2 || index == it.size - 1) {
                    itemList.add(bean)
                    bean = VestImageTextListBean()
                }
            }

            //插入组合广告
            if (VestManager.isShowAd(getPageCode())) {
                // Positions count after earlier inserts. With 3 groups one ad goes at index 2 and
                // the list has 4 entries, so there is no second ad. With 4 groups the first ad
                // makes 5 entries, so the second ad is appended at index 5.
                if (itemList.size >= 2) {
                    itemList.add(2, VestFeedAdBean())
                }
                if (itemList.size >= 5) {
                    itemList.add(5, VestFeedAdBean())
                }
            }
            mFuncItemInfoAdapter?.setList(itemList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
