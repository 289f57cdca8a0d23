/*
 * Shows the diary entries stored in VestDataStoreManager as a RecyclerView list in which a special
 * row opens the create-diary screen. If nothing is stored yet, the list is seeded with one
 * placeholder row marked addTag "1"; later reloads are triggered by the REFRESH_DIARY_LIST event
 * observed in initListener. Adding an entry uses a stored free-use counter that is shown in the
 * subtitle. When the counter is zero or below, a dialog must answer "open" before the counter is
 * set to 5 and the editor opens. Tapping a normal row opens the detail screen with that row's
 * dataId.
 */
package com.xy.vest.ui.tab

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentDiaryBinding
import com.zalrotia.vest.databinding.VestItemDiaryListBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.cyvozo.ext.withParams
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.getBoolean
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.bean.VestDiaryListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.UUID

class VestDiaryTabFragment : VestBaseFragment<VestFragmentDiaryBinding, VestBaseViewModel>() {

    var job: Job? = null

    override fun getLayoutId(): Int = R.layout.vest_fragment_diary

    override fun initListener() {
        super.initListener()
        // The event's boolean value is ignored, so any post reloads the list for as long as the
        // fragment's lifecycle is active.
        LiveEventBusKey.REFRESH_DIARY_LIST.getBoolean().observe(this@VestDiaryTabFragment) {
            setListData()
        }
    }

    internal var mAdapter: VestDiaryListItemAdapter? = null
    override fun initView() {
        super.initView()

        mAdapter = VestDiaryListItemAdapter(this)
        binding.rvDiaryList.adapter = mAdapter
        (binding.rvDiaryList.itemAnimator) = null

        // Only a non-null, non-empty stored list goes to setListData; otherwise the placeholder
        // row is created.
        if (VestDataStoreManager.vestDiaryList.isNullOrEmpty().not()
            && VestDataStoreManager.vestDiaryList.size >= 1
        ) {
            setListData()
        } else {
            initFirstData()
        }
    }

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The counter is re-read whenever the page returns to the foreground, so the subtitle
        // follows any change made to the stored value while the page was away.
        refreshFeeTime()
    }

    internal fun refreshFeeTime() {
        val feeTime = VestDataStoreManager.diaryBookReduceTime
        binding.tvSubtitle.text = "免费使用次数：${feeTime}"
    }

    /**
     * Holds the fragment so row clicks can call refreshFeeTime and goEditPage on it.
     */
    class VestDiaryListItemAdapter(var fragment: VestDiaryTabFragment) :
        XThemeBaseAdapter<VestDiaryListBean, VestItemDiaryListBinding>(R.layout.vest_item_diary_list) {
        override fun convert(
            holder: BaseDataBindingHolder<VestItemDiaryListBinding>,
            item: VestDiaryListBean
        ) {
            val dataBinding = DataBindingUtil.bind<VestItemDiaryListBinding>(holder.itemView)
            dataBinding?.apply {
                // Only addTag "0" marks a real diary row; any other value, including the seeded
                // "1", shows the add button instead.
                if (item.addTag == "0") {
                    addNewLayout.visibility = View.GONE
                    diaryAlbumLayout.visibility = View.VISIBLE

                    diaryTitleText.text = item.title
                } else {
                    //添加事件
                    addNewLayout.visibility = View.VISIBLE
                    diaryAlbumLayout.visibility = View.GONE
                }

                // Both click handlers are attached on every bind, but only the visible layout of
                // the row can receive taps.
                addNewLayout.setSingleClick {
                    // Example: with a counter of 0 the dialog opens, and an "open" reply sets the
                    // counter to 5, refreshes the subtitle to 5 and opens the editor; any other
                    // reply leaves everything unchanged.
                    if (VestDataStoreManager.diaryBookReduceTime <= 0){
                        //需要看激励弹窗，才能使用
                        VestAdTipsDialog.newInstance(
                            5,"过审包-功能解锁-开屏"
                        ).setBtnBlock {
                            if (it == "open"){
                                VestDataStoreManager.diaryBookReduceTime = 5
                                fragment.refreshFeeTime()
                                fragment.goEditPage()
                            }
                        }.showDialog(fragment.requireActivity() as AppCompatActivity)
                    }else {
                        //直接进入编辑
                        fragment.goEditPage()
                    }
                }

                diaryAlbumLayout.setSingleClick {
                    // The row's dataId is passed as diaryDataId so the detail screen can find this
                    // entry.
                    VestRouterManager.navigation(
                        "/vest/VestDiaryDetailActivity".withParams(
                            "diaryDataId",
                            item.dataId
                        )
                    )
                }
            }
        }

    }

    //跳转输入页面
    internal fun goEditPage() {
        // diaryType "add" asks the create screen for a new entry rather than an edit.
        VestRouterManager.navigation(
            "/vest/VestCreateDiaryActivity".withParams(
                "diaryType",
                "add"
            )
        )
    }

    //设置list数据到页面
    private fun setListData() {
        // The work runs in lifecycleScope, so it stops when the fragment is destroyed; the adapter
        // and scroll calls run inside withContextMain.
        lifecycleScope.launchDefaultCatch {
            val showList =
                VestDataStoreManager.vestDiaryList.sortedBy { it.createTime }.toMutableList().reversed()
            withContextMain {
                mAdapter?.setList(VestDataStoreManager.vestDiaryList)
                mAdapter?.notifyDataSetChanged()
                // Scrolling waits 200 ms after the data change so that the rows are laid out
                // before the list jumps to the first one.
                delay(200)
                binding.rvDiaryList.scrollToPosition(0)
            }
        }
    }

    //初始化数据增加添加按钮
    private fun initFirstData() {
        //清理日记列表数据
        VestDataStoreManager.vestDiaryList.clear()
        // Builds the single placeholder: empty title, addTag "1", the current time and a random
        // UUID as its dataId.
        val newList = mutableListOf<VestDiaryListBean>()
        val diaryListBean = VestDiaryListBean()
        diaryListBean.title = ""
        diaryListBean.addTag = "1"
        diaryListBean.createTime = System.currentTimeMillis()
        diaryListBean.dataId = UUID.randomUUID().toString()
        newList.add(0, diaryListBean)
        // Storing the placeholder makes the stored list non-empty, so later calls to initView take
        // the setListData path instead of reseeding.
        VestDataStoreManager.vestDiaryList = newList
        // The placeholder is handed to the adapter directly, without the coroutine and scroll used
        // by setListData.
        mAdapter?.setList(VestDataStoreManager.vestDiaryList)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getPageCode(): String = "vestDiaryPage"

    override fun getPageName(): String = "过审包-日记"

}
