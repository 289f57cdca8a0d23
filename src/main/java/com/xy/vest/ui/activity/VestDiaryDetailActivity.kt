/*
 * Shows the entries of one diary, picked by diaryDataId from VestDataStoreManager.vestDiaryList,
 * with an empty-state view when the diary has no entries. refreshListData reads the store into
 * mDiaryList and mDiaryTitle, switches the views, builds the adapter once and passes the entries
 * to filterTopData, which runs its closure once the activity is resumed. The adapter gets lambdas
 * that lead to setTopItemEvent and deleteItemEvent, both of which edit mDiaryList and call
 * filterTopData again. dataStoreListChange writes mDiaryList back onto the matching stored diary.
 */
package com.xy.vest.ui.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityDiaryDetailBinding
import com.zalrotia.vest.databinding.VestItemDiaryDetailListBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withParams
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.getBoolean
import com.xy.vest.bean.VestDiaryDetailListBean
import com.xy.vest.bean.VestDiaryListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestDiaryMoreDialog
import com.xy.xframework.extensions.setSingleClick

/**
 * @description 日记详情
 * @route VestDiaryDetailActivity
 */
@Route(path = "/vest/VestDiaryDetailActivity")
class VestDiaryDetailActivity : VestBaseActivity<VestActivityDiaryDetailBinding, VestBaseViewModel>() {
    @JvmField
    @Autowired
    var diaryDataId: String? = null

    internal var mIndex =-1
    private var mChildIndex =-1

    /**
     * Entries of the shown diary; null until refreshListData finds the diary, and not reset when a
     * later refresh finds none.
     */
    internal var mDiaryList: MutableList<VestDiaryDetailListBean>? = null
    internal var mDiaryTitle: String? = null
    internal var mAdapter: VestDiaryDetailAdapter? = null

    override fun getLayoutId(): Int = R.layout.vest_activity_diary_detail

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()
        binding.f.setSingleClick {
            finish()
        }
        // h opens the more-options dialog; its button callback is a closure holding this activity.
        binding.h.setSingleClick {
            VestDiaryMoreDialog().setBtnCallBack(VestDiaryDetailActivityInitListenerClosure2x1(this)).show(this)
        }
        // n and i both open VestDiaryAddActivity with only diaryDataId, unlike row clicks, which
        // also pass the entry id.
        binding.n.setSingleClick {
            VestRouterManager.navigation("/vest/VestDiaryAddActivity".withParams("diaryDataId", diaryDataId))
        }
        binding.i.setSingleClick {
            VestRouterManager.navigation("/vest/VestDiaryAddActivity".withParams("diaryDataId", diaryDataId))
        }
        // Observed with this activity as lifecycle owner, so each refresh event rereads the store
        // and resets the view state.
        LiveEventBusKey.REFRESH_DIARY_DETAIL_LIST.getBoolean().observe(this){
            refreshListData()
        }
    }


    /**
     * Finds the entry by dairyId; with duplicate ids the last match wins. If nothing matches and
     * mChildIndex is -1, removeAt throws and the catch leaves the list unchanged.
     */
    private fun deleteItemEvent(listBean: VestDiaryDetailListBean) {
        mDiaryList?.forEachIndexed { index, childBean ->
            if (childBean.dairyId == listBean.dairyId) {
                mChildIndex = index
            }
        }
        try {
            mDiaryList?.removeAt(mChildIndex)
            filterTopData(mDiaryList)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Sets topFlag to top on every entry whose dairyId matches; the adapter treats "1" as pinned.
     * list and mDiaryList refer to the same list, so the reassignment keeps the same object before
     * filterTopData redraws it.
     */
    private fun setTopItemEvent(bean: VestDiaryDetailListBean, top: String?) {
        lifecycleScope.launchDefaultCatch {
            val list = mDiaryList
            mDiaryList?.forEachIndexed { index, childBean ->
                if (childBean.dairyId == bean.dairyId) {
                    list?.get(index)?.topFlag = top
                }
            }
            mDiaryList = list
            filterTopData(mDiaryList)
        }
    }


    /**
     * Writes mDiaryList into the detailList of each stored diary whose dataId equals diaryDataId,
     * then assigns the list back to vestDiaryList.
     */
    internal fun dataStoreListChange() {
        lifecycleScope.launchDefaultCatch {
            val diaryList : MutableList<VestDiaryListBean> = VestDataStoreManager.vestDiaryList
            VestDataStoreManager.vestDiaryList.forEachIndexed { index, bean ->
                if (bean.dataId == diaryDataId) {
                    diaryList[index].detailList = this@VestDiaryDetailActivity.mDiaryList
                }
            }
            VestDataStoreManager.vestDiaryList.clear()
            VestDataStoreManager.vestDiaryList = diaryList
        }
    }

    override fun initView() {
        super.initView()
        refreshListData()
    }

    private fun refreshListData() {
        val diaryList: MutableList<VestDiaryListBean> = VestDataStoreManager.vestDiaryList.filter {
            it.dataId == diaryDataId
        }.toMutableList()
        if (!diaryList.isNullOrEmpty() && diaryList.size > 0) {
            mDiaryList = diaryList[0].detailList
            mDiaryTitle = diaryList[0].title
        } else {
            mDiaryTitle = "心情日记"
        }
        // No entries or no list: show the empty view c, hide the list parts j, e and i, set the
        // title and return before any adapter is created.
        if (mDiaryList.isNullOrEmpty() || (mDiaryList?.size ?: 0) < 1) {
            binding.c.visibility = View.VISIBLE
            binding.j.visibility = View.GONE
            binding.e.visibility = View.GONE
            binding.i.visibility = View.GONE
            binding.l.text = mDiaryTitle
            return
        }
        binding.c.visibility = View.GONE
        binding.j.visibility = View.VISIBLE
        binding.e.visibility = View.VISIBLE
        binding.i.visibility = View.VISIBLE
        binding.l.text = mDiaryTitle

        if (mAdapter == null) {
            // Row actions call back into this activity through these lambdas: pin changes go to
            // setTopItemEvent, deletions to deleteItemEvent.
            mAdapter = VestDiaryDetailAdapter(this, getPageCode(), diaryDataId,
                { data, type ->
                    setTopItemEvent(data, type)
                },
                { data ->
                    deleteItemEvent(data)
                })
            binding.k.adapter = mAdapter
            binding.k.itemAnimator = null
        }
        filterTopData(mDiaryList)
    }
    private fun filterTopData(diaryList: MutableList<VestDiaryDetailListBean>?) {
        // launchWhenResumed waits until the activity is at least RESUMED before running the
        // closure with the given list.
        lifecycleScope.launchWhenResumed(VestDiaryDetailActivityFilterTopDataClosure(diaryList, this))
    }

    override fun getPageCode(): String = "vestDiaryDetailPage"

    override fun getPageName(): String = "日记本详情"


    /**
     * id is the parent diary's dataId, passed along when a row opens the editor; topBack and
     * deleteBack default to null.
     */
    class VestDiaryDetailAdapter(var activity : AppCompatActivity, var pageCode : String?,var id: String?,var topBack: ((bean: VestDiaryDetailListBean, setTopTag: String?) -> Unit)?=null,var deleteBack: ((bean: VestDiaryDetailListBean) -> Unit)?=null)
        : XThemeBaseAdapter<VestDiaryDetailListBean, VestItemDiaryDetailListBinding>(R.layout.vest_item_diary_detail_list)
    {
        override fun convert(holder: BaseDataBindingHolder<VestItemDiaryDetailListBinding>, item: VestDiaryDetailListBean) {
            holder.dataBinding?.let { binding ->
                if(item.topFlag == "1"){
                    binding.d.visibility= View.VISIBLE
                    binding.i.text= "取消置顶"
                }else{
                    binding.d.visibility= View.GONE
                    binding.i.text= "置顶"
                }
                binding.d.isVisible = item.topFlag == "1"
                binding.h.text = item.yearDay + " " + item.editTime
                binding.f.text = item.dairyContent
                // An unknown or null mood falls back to mood 1; weather below follows the same
                // rule.
                when(item.mood){
                    "mood2" -> binding.b.setImageResource(R.drawable.vest_diary_mood_2)
                    "mood3" -> binding.b.setImageResource(R.drawable.vest_diary_mood_3)
                    "mood4" -> binding.b.setImageResource(R.drawable.vest_diary_mood_4)
                    "mood5" -> binding.b.setImageResource(R.drawable.vest_diary_mood_5)
                    else -> binding.b.setImageResource(R.drawable.vest_diary_mood_1)
                }
                when(item.weather){
                    "weather2" -> binding.c.setImageResource(R.drawable.vest_diary_weather_2)
                    "weather3" -> binding.c.setImageResource(R.drawable.vest_diary_weather_3)
                    "weather4" -> binding.c.setImageResource(R.drawable.vest_diary_weather_4)
                    "weather5" -> binding.c.setImageResource(R.drawable.vest_diary_weather_5)
                    else -> binding.c.setImageResource(R.drawable.vest_diary_weather_1)
                }
                binding.a.setSingleClick {
                    VestRouterManager.navigation("/vest/VestDiaryAddActivity".withParams("diaryDataId", id).withParams("diaryDetailDataId", item.dairyId))
                }
                binding.g.setSingleClick(onclick = VestDiaryDetailActivityVestDiaryDetailAdapterConvertClosure1x2(binding, this, item, holder))

                binding.i.setSingleClick(onclick = VestDiaryDetailActivityVestDiaryDetailAdapterConvertClosure1x3(binding, item, this))
            }
        }


    }
}
