/*
 * Runs the search page: keyword entry, a stored search history, server-provided hot words, a
 * recommendation grid and a result list. Every search, whether typed, picked from history or
 * picked from the hot words, goes through searchVideos. searchVideos updates the history in
 * DataStoreManager, redraws the history tags and asks DramaManager's "API" factory for results.
 * Both the search results and the recommendation list can have FeedAdBean placeholders added at
 * offsets read from a "start@step" global config string. Results, errors and recommendations are
 * passed to separate closure classes through lifecycleScope.launchWhenCreated, so they are handled
 * only once the activity is at least CREATED.
 */
package com.zalrotia.hlvideo.ui.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.databinding.ActivitySearchBinding
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaResultData
import com.zalrotia.hlvideo.drama.DramaManager
import com.zalrotia.hlvideo.drama.factory.IDramaFactory
import com.zalrotia.hlvideo.ui.search.adapter.SearchCommonAdapter
import com.zalrotia.hlvideo.ui.search.adapter.SearchResultAdapter
import com.cyvozo.component.view.MoreTextItem
import com.cyvozo.component.view.MoreTextItemListener
import com.cyvozo.ext.getFlexboxLayoutParams
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import java.util.Collections
import kotlinx.coroutines.delay
import kotlin.jvm.JvmField

@Route(path = "/app/SearchActivity")

class SearchActivity : MBBaseActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * ARouter autowiring writes this field directly, so it is a public JVM field. It is only used
     * as the hint for e, with a leading space, which searchKeyword trims off again.
     */
    @JvmField
    @Autowired
    var searchText: String? = ""
    internal val mSearchCommonAdapter by lazy { SearchCommonAdapter(this) }
    internal val mSearchResultAdapter by lazy { SearchResultAdapter(this) }
    /**
     * The grid has two columns. This fixes how the recommendation ad offsets are counted in
     * initViewObservable. Span sizes come from the closure class.
     */
    private val mGridLayoutManager by lazy {
        GridLayoutManager(this, 2).apply {
            this.spanSizeLookup = SearchActivityMGridLayoutManagerClosure2x1x1(this@SearchActivity)
        }
    }

    /**
     * The safe cast can give null. Every use is null-safe, and hideSoftWare then runs its block at
     * once.
     */
    private val mInputMethodManager by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager }

    /**
     * This backs the history tags. onItemClick indexes it with the clicked position, so it must be
     * the same list that was last passed to g.setData.
     */
    private val mMoreTextItemList = mutableListOf<MoreTextItem>()
    val mMoreTextItem
        get() = mMoreTextItemList
    private val mMoreTextItemListener = object : MoreTextItemListener {
        // Returns null while expanded, so only the collapsed state gets an action view: a centred
        // row holding one 28dp icon.
        override fun onCreateMoreActionView(expand: Boolean): View? {
            if (expand) return null
            val llSure = LinearLayout(this@SearchActivity).apply {
                this.orientation = LinearLayout.HORIZONTAL
                this.gravity = Gravity.CENTER
            }
            // The view is added before its layoutParams are read. Until it has a parent they are
            // null and the sizing block would be skipped. Once added to a LinearLayout they are
            // margin params, so the branch runs.
            View(this@SearchActivity).also { view ->
                llSure.addView(view)
                view.setBackgroundResource(R.drawable.ic_zk)
                view.layoutParams?.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        width = 28.dpToPx()
                        height = 28.dpToPx()
                        leftMargin = 4.dpToPx()
                        rightMargin = 4.dpToPx()
                        view.layoutParams = this
                    }
                }
            }
            return llSure
        }

        // Gives every history tag the same padding, background, 13sp text and 4dp margins, with
        // the tag's size wrapped to its text.
        override fun onCustomViewApply(v: TextView?, position: Int) {
            v?.apply {
                this.setPadding(16.dpToPx(), 5.dpToPx(), 16.dpToPx(), 5.dpToPx())
                setBackgroundResource(R.drawable.shape_f7f7f7_15)
                textSize = 13F
                setTextColor(Color.parseColor("#333333"))
                includeFontPadding = false

            }
            v?.layoutParams?.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.topMargin = 4.dpToPx()
                    this.bottomMargin = 4.dpToPx()
                    this.leftMargin = 4.dpToPx()
                    this.rightMargin = 4.dpToPx()
                    v.layoutParams = this
                }
            }
        }

        override fun onItemClick(v: View, position: Int) {
            val keyWord = mMoreTextItem[position].text ?: ""
            searchVideos(keyWord)
        }

    }

    /**
     * Cycles the hot-word tags through three colour pairs by index mod 3. For example, index 4
     * gets the second pair.
     */
    private fun applyTextTheme(index: Int, tv: TextView?) {
        when (index % 3) {
            0 -> {
                tv?.setBackgroundResource(R.drawable.shape_fff8f8_15)
                tv?.setTextColor(Color.parseColor("#411817"))
            }

            1 -> {
                tv?.setBackgroundResource(R.drawable.shape_f7fbfc_15)
                tv?.setTextColor(Color.parseColor("#23424B"))
            }

            2 -> {
                tv?.setBackgroundResource(R.drawable.shape_f8f8fd_15)
                tv?.setTextColor(Color.parseColor("#1C1C58"))
            }
        }
    }

    /**
     * Hides the keyboard for e and then runs block once. If hideSoftInputFromWindow returns false,
     * or the manager is null, the block runs at once and b is cleared.
     */
    private fun hideSoftWare(block: (() -> Unit)? = null) {
        var b = block

        // 异步
        val b1 =
            mInputMethodManager?.hideSoftInputFromWindow(binding.e.windowToken, 0, object : ResultReceiver(null) {
                // The receiver has no Handler, so the block is posted to the UI thread before it
                // runs.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    runOnUiThread {
                        b?.invoke()
                    }
                    debugLog("resultCode=$resultCode", "@@")
                }
            })
        if (b1 != true) {
            b?.invoke()
            b = null
        }

    }

    /**
     * 搜索关键字
     */
    private fun searchKeyword() {
        // If e is empty after trimming, the trimmed hint is used instead and copied into e. If
        // both are empty, r is hidden and the method returns without searching.
        var keyword = binding.e.text?.trim()
        if (keyword.isNullOrEmpty()) {
            keyword = binding.e.hint?.trim()
            if (keyword.isNullOrEmpty()) {
                binding.r.visibility = View.GONE
            } else {
                binding.e.setText(keyword)
                binding.e.setSelection(0)
                binding.r.visibility = View.VISIBLE
            }
        }

        if (keyword.isNullOrEmpty()) {
            o.i("搜索关键词不能为空")
            return
        }
        searchVideos(keyword = keyword.toString())
    }

    /**
     * 搜索视频
     * @param keyword 关键字
     */
    private fun searchVideos(keyword: String) {
        // All these UI steps happen before the request: the keyboard is hidden, loading is shown,
        // the history is updated, the list is scrolled to the top and e is set to the keyword with
        // the cursor at its end.
        hideSoftWare()

        showLoading()
        // The keyword is moved to the front without duplicates. Only one entry is added per call,
        // so dropping the last one keeps the list at 40. For example, 40 stored entries without
        // the keyword become 41, then 40 again.
        val historySearchList = DataStoreManager.historySearchList.toMutableList().apply {
            remove(keyword)
            add(0, keyword)
            if (size > 40) {
                removeAt(size - 1)
            }
            DataStoreManager.historySearchList = this
        }
        showHistoryKeyWord(historySearchList)
        // The list is only scrolled when the adapter already holds data.
        if (mSearchResultAdapter.data.size > 0) {
            binding.j.scrollToPosition(0)
        }
        binding.e.setText(keyword)
        binding.e.setSelection(keyword.length)
        DramaManager.factory("API").searchDrama(
            keyword,
            true,
            1,
            50,
            lifecycleScope,
            object : IDramaFactory.IDramaCallback {
                override fun onSuccess(
                    resultData: DramaResultData?,
                    info: Map<String, Any>?,
                ) {
                    debugLog("searchVideos onSuccess resultData=${resultData?.resultList?.size} info=${info}", "@@")
                    val dList = resultData?.resultList

                    // An empty or null result list is handled by a separate closure from the one
                    // that gets the filled list.
                    if (dList.isNullOrEmpty()) {
                        lifecycleScope.launchWhenCreated(SearchActivitySearchVideosOnSuccessClosure1x3(this@SearchActivity))
                    } else {
                        val realList = mutableListOf<Any>()
                        realList.addAll(dList)
                        // 动态取配置
                        DataStoreManager.getGlobalConfig().app_search_result_ad_add_position?.let {
                            // The config has the form "start@step". Exactly two parts are needed.
                            // If start is not numeric it becomes Int.MAX_VALUE, fails the size
                            // check, and no ads are added. Exceptions are only printed, so a bad
                            // config leaves the plain list.
                            if (it.contains("@")) {
                                try {
                                    val sp1 = it.split("@")
                                    if (sp1.size == 2) {
                                        val i = sp1[0].toIntOrNull() ?: Int.MAX_VALUE
                                        val j = sp1[1].toIntOrNull() ?: Int.MAX_VALUE
                                        if (i <= realList.size) {
                                            if (j != 0) {
                                                // One ad goes at start, then one after every step
                                                // results. x + index counts the ads already added.
                                                // Example: "3@4" with 10 results puts an ad at 3
                                                // (size 11), then at 8 (size 12). The next slot, 13,
                                                // is past the end, so the loop stops.
                                                realList.add(i, FeedAdBean())
                                                var x = i + j
                                                var index = 1
                                                while (x + index <= realList.size) {
                                                    realList.add(x + index++, FeedAdBean())
                                                    x += j
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        lifecycleScope.launchWhenCreated(SearchActivitySearchVideosOnSuccessClosure1x2(this@SearchActivity, realList))
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    debugLog("searchVideos onError code=${code} msg=${msg}", "@@")
                    lifecycleScope.launchWhenCreated(SearchActivitySearchVideosOnErrorClosure1x1(this@SearchActivity))

                }

            })
    }

    /**
     * For an empty list, g gets a fresh empty list and d is hidden. mMoreTextItemList is left
     * unchanged in that case.
     */
    internal fun showHistoryKeyWord(list: List<String>) {
        if (list.isEmpty()) {
            binding.d.visibility = View.GONE
            binding.g.setData(mutableListOf(), mMoreTextItemListener)
        } else {
            binding.d.visibility = View.VISIBLE
            mMoreTextItemList.clear()
            mMoreTextItemList.addAll(list.map {
                MoreTextItem().apply {
                    this.text = it
                }
            })
            binding.g.setData(mMoreTextItemList, mMoreTextItemListener)
        }
    }

    /**
     * Reuses existing children of f where they are TextViews. Extra children beyond list.size are
     * removed first, and new TextViews are created only for missing slots.
     */
    private fun showHotWordItem(list: List<String>) {
        if (list.isNotEmpty()) {
            binding.c.visibility = View.VISIBLE
            val setSize = list.size
            while (binding.f.childCount > setSize) {
                binding.f.removeViewAt(setSize)
                debugLog("removeViewAt size = $setSize", "@@")
            }
            list.forEachIndexed { index, s ->
                val v = binding.f.getChildAt(index)
                if (v is TextView) {
                    applyTextTheme(index, v)
                    v.text = s
                    // Reused views get a new click handler each time, so a click searches the
                    // current word for that slot.
                    v.setSingleClick {
                        searchVideos(s)
                    }
                } else {
                    val tv1 = TextView(this@SearchActivity)
                    tv1.setPadding(16.dpToPx(), 5.dpToPx(), 16.dpToPx(), 5.dpToPx())
                    tv1.textSize = 13F
                    binding.f.addView(tv1)
                    (binding.f.getChildAt(index) as? TextView)?.apply {
                        (this)?.getFlexboxLayoutParams()?.apply {
                            this.flexGrow = 0F
                            this.topMargin = 4.dpToPx()
                            this.bottomMargin = 4.dpToPx()
                            this.leftMargin = 4.dpToPx()
                            this.rightMargin = 4.dpToPx()
                        }
                    }.also {
                        applyTextTheme(index, it)
                        it?.text = s
                        it?.setSingleClick {
                            searchVideos(s)
                        }
                    }
                }
            }
            // f is measured at full screen width here so that flexLines reflects the new children
            // before they are counted.
            binding.f.measure(
                View.MeasureSpec.makeMeasureSpec(getScreenWidth(this),
                    View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST)
            )

            val flexLines = binding.f.flexLines
            // Only the first three lines are kept. Example: line counts 4,3,4,2,1 give removeCount
            // 3, and the last 3 children are removed from the end. The history tags are then
            // redrawn from the stored list.
            if (flexLines.size >= 4) {
                val allFlexLineSize = flexLines.size
                val moveFlexIndexs = 3 until allFlexLineSize
                var removeCount = 0
                moveFlexIndexs.forEach {
                    removeCount += flexLines[it].itemCount
                }
                val keepCount = (binding.f.childCount - removeCount).coerceAtLeast(0)
                while (binding.f.childCount > keepCount) {
                    binding.f.removeViewAt(keepCount)
                }

                val realTags = DataStoreManager.historySearchList
                showHistoryKeyWord(realTags)

            }
        } else {
            // With no hot words, c is hidden and every child of f is dropped. The next call then
            // rebuilds every tag from scratch.
            binding.c.visibility = View.GONE
            binding.f.removeAllViews()
        }
    }

    override fun initView() {
        super.initView()
        // The history tag view g is limited to between 2 and 4 lines.
        binding.g.minLines = 2
        binding.g.maxLines = 4
        if (!searchText.isNull()) {
            binding.e.hint = " $searchText"
        }
        // h and s both hide the keyboard first. Their closures run only after the hide completes,
        // or at once if it was not started.
        binding.h.setSingleClick {
            hideSoftWare(SearchActivityInitViewClosure1x1(this@SearchActivity))
        }
        binding.s.setSingleClick {
            hideSoftWare(SearchActivityInitViewClosure2x1(this@SearchActivity))
        }
        binding.m.setSingleClick {
            searchKeyword()
        }
        showHistoryKeyWord(DataStoreManager.historySearchList)
        // This reset matches the first branch of onBackPressed.
        binding.r.setSingleClick {
            binding.e.setText(null)
            binding.b.visibility = View.GONE
            binding.d.visibility = View.VISIBLE
            binding.j.visibility = View.GONE

        }
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // r is visible only while e holds text. A null Editable leaves it as it is.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (s.length > 0) {
                    binding.r.visibility = View.VISIBLE
                } else {
                    binding.r.visibility = View.GONE
                }
            }

        })
        // Only the IME search action is consumed. Any other action returns false, so the default
        // handling still happens.
        binding.e.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val flag = actionId == EditorInfo.IME_ACTION_SEARCH
                //回车
                if (flag) {
                    searchKeyword()
                    return true
                }
                return false
            }

        })
        binding.i.layoutManager = mGridLayoutManager
        binding.i.adapter = mSearchCommonAdapter
        binding.j.adapter = mSearchResultAdapter
        // After an 800ms delay, e takes focus and the keyboard is requested. The delay gives the
        // window time to attach before showSoftInput is called.
        lifecycleScope.launchMainCatch {
            delay(800)
            binding.e.requestFocus()
            mInputMethodManager?.showSoftInput(binding.e, 2)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both requests are started here, before the observers that receive their data are
        // registered.
        viewModel.searchConfigData()
        viewModel.getRecommendList()
        viewModel.mRecommendListData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // 打乱后列表
            Collections.shuffle(it)
            val realList = mutableListOf<Any>()
            realList.addAll(it)

            val pos = DataStoreManager.getGlobalConfig().app_search_page_ad_add_position

            pos?.let {
                if (it.contains("@")) {
                    // This works like the search result config, but any string with two or more
                    // parts is accepted. Offsets are doubled because the grid has two columns, so
                    // start and step count pairs of items. Example: "0@1" with 6 items puts ads at
                    // 0, 3, 6 and 9.
                    try {// 0@1
                        val sp1 = it.split("@")
                        if (sp1.size > 1) {
                            val i = sp1[0].toIntOrNull() ?: Int.MAX_VALUE
                            val j = sp1[1].toIntOrNull() ?: Int.MAX_VALUE
                            if (i <= realList.size) {
                                if (j != 0) {
                                    realList.add(i * 2, FeedAdBean())
                                    var x = i * 2 + j * 2
                                    var index = 1
                                    while (x + index <= realList.size) {
                                        debugLog("anVd.add(i,*) i= ${x + index}", "@@")
                                        realList.add((x + index++), FeedAdBean())
                                        x += j * 2
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            lifecycleScope.launchWhenCreated(SearchActivityInitViewObservableClosure1x2(this, realList))

        }
        // A null guessUserLikeSearch is treated as an empty list, which hides the hot-word
        // section.
        viewModel.mSearchConfigBean.observe(this) { bean ->
            showHotWordItem(bean.guessUserLikeSearch ?: mutableListOf())
        }
    }

    override fun getPageName(): String {
        return "搜索"
    }

    override fun getPageCode(): String {
        return "searchPage"
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * While results (j) or b are showing, back resets the page to the history view instead of
     * closing it.
     */
    override fun onBackPressed() {
        if (binding.j.isVisible || binding.b.isVisible) {
            binding.e.setText(null)
            binding.b.visibility = View.GONE
            binding.d.visibility = View.VISIBLE
            binding.j.visibility = View.GONE
        } else {
            finish()
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

}
