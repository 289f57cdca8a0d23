/*
 * A base fragment that ties page tracking, floating-view and operation-dialog requests, loading
 * dialogs and refresh hooks into XBaseFragment. The page code and name live in the arguments
 * bundle and feed both the FragmentLifecycleObserver and the viewModel requests. When its switches
 * are on, onResume triggers those requests. onViewCreated observes the resulting LiveData, hands
 * dialog data to the parent activity and adds the float view to the root. Scroll signals from
 * scrollFloatView travel through scrollFloatAnimation up to the parent fragment and activity.
 * Priority-dialog calls are delegated to the parent XThemeBaseActivity when there is one.
 */
package com.cyvozo.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.cyvozo.component.floatView.FloatViewListener
import com.cyvozo.component.floatView.XThemeFloatView
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.FragmentLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.BR
import com.xy.xframework.base.XBaseFragment
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import kotlinx.coroutines.delay
import kotlin.math.absoluteValue

/**
 * Bundle keys for the page name and code. getPageCode, getPageName and initArguments spell out the
 * same literals, so both sets of strings must stay equal.
 */
const val PAGE_NAME = "PAGE_NAME"
const val PAGE_CODE = "PAGE_CODE"

/**
 * 项目的Fragment基类，如果有通用的Ui和代码块就写到这里
 *
 */

abstract class XThemeBaseFragment<T : ViewDataBinding, VM : XThemeBaseViewModel>() : XBaseFragment<T, VM>(),
    IFragmentPoint {

    /**
     * Stores the code and name in the arguments right away. When the system recreates the
     * fragment, it uses the no-arg constructor and restores the arguments from saved state.
     */
    constructor(pageCode: String, pageName: String? = null) : this() {
        initArguments(pageCode, pageName)
    }

    val TAG = javaClass.simpleName

    //页面编号、名称和附加参数的属性写法
    val pageCode: String @JvmName("pageCodeValue") get() = getPageCode()
    /**
     * These properties are computed from the arguments on every read. The JvmName annotations
     * avoid a JVM signature clash with the getPageCode, getPageName, getExtendParams and
     * getBusinessParams methods.
     */
    val pageName: String @JvmName("pageNameValue") get() = getPageName()
    val extendParams: String? @JvmName("extendParamsValue") get() = getExtendParams()
    val businessParams: Map<String, Any>? @JvmName("businessParamsValue") get() = getBusinessParams()

    //是否第一次加载数据
    var isFirstLoadData = true

    /**
     * The loading style last requested. showLoading compares against it to decide whether to drop
     * a showing dialog.
     */
    var loadingDialogType: Int = 1

    /**
     * The scrollY recorded at the previous isScrollEnd check. It tells whether a touch-scrolled
     * view is still moving.
     */
    private var lastScrollY = 0

    /**
     * pageName is evaluated during construction, before a secondary constructor body sets the
     * arguments. Unless getPageName is overridden, it resolves to the class simple name here.
     */
    private var lifecycleObserver: FragmentLifecycleObserver? = FragmentLifecycleObserver(this, pageName)


    override fun getFragmentLifecycleObserver(): FragmentLifecycleObserver? {
        return lifecycleObserver
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
    }

    //是否需要显示浮窗
    open var baseSwitchShowFloatView = false

    //是否需要显示弹窗
    open var baseSwitchShowOpDialog = false

    //父Activity
    var baseParentActivity: XThemeBaseActivity<*, *>? = null
        get() = if (activity is XThemeBaseActivity<*, *>) activity as XThemeBaseActivity<*, *> else null

    //是否Fragment页面进入后台
    var baseFragmentPause = true


    //父Fragment
    var baseParentFragment: XThemeBaseFragment<*, *>? = null
        get() = field ?: parentFragment as? XThemeBaseFragment<*, *>


    //获取当前显示的Fragment
    open val currentFragment: XThemeBaseFragment<*, *>?
        get() {
            // Returns the first child, in child manager order, that is an XThemeBaseFragment,
            // visible and resumed (baseFragmentPause false). Returns null when no child qualifies.
            childFragmentManager.fragments.forEach {
                if (it is XThemeBaseFragment<*, *> && it.isVisible && !it.baseFragmentPause) {
                    return it
                }
            }
            return null
        }

    //所在Activity的页面编号
    val activityPageCode: String?
        get() = (activity as? IActivityPoint)?.getPageCode()

    //所在Activity的页面名称
    val activityPageName: String?
        get() = (activity as? IActivityPoint)?.getPageName()


    //基本的浮窗View
    var baseFloatView: XThemeFloatView? = null
        get() {
            // Created on first read once the fragment has a context. Without a context it stays
            // null, which is why callers use safe calls.
            if (field == null && context != null) {
                field = XThemeFloatView(context as Context)
            }
            return field
        }

    //浮窗滚动无手势后自动执行回弹动画
    private fun isScrollEnd(touchView: View, scrollBlock: ((Boolean) -> Unit)? = null) {
        // Checks once a second. While scrollY keeps changing, it records the new value and
        // schedules another check. Once two reads match, the float is told scrolling has ended.
        // For example, lastScrollY 0 and scrollY 120 at the first check, then 120 again, ends
        // about two seconds after the finger lifts. launchWhenCreated pauses the loop while the
        // lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            delay(1000)
            if (lastScrollY != touchView.scrollY) {
                lastScrollY = touchView.scrollY
                isScrollEnd(touchView, scrollBlock)
            } else {
                scrollFloatAnimation(true)
            }
        }
    }
    /**
     * The last AppBarLayout offset seen, kept across listener calls.
     */
    var mVerticalOffset = 0
    //监听触摸滚动
    @SuppressLint("ClickableViewAccessibility")
    fun scrollFloatView(view: View) {
        // Handles three kinds of source: AppBarLayout offsets, RecyclerView scroll states, and raw
        // touches on any other view.
        if (view is AppBarLayout) {
            // An unchanged offset counts as scroll end, and a jump of more than 10 px hides the
            // float. Smaller changes do neither, but they still update the stored offset. For
            // example, 0 then -30 hides the float, and -30 again shows it.
            view.addOnOffsetChangedListener { _, verticalOffset ->
                if (mVerticalOffset == verticalOffset) {
                    scrollFloatAnimation(true)
                } else if ((mVerticalOffset - verticalOffset).absoluteValue > 10) {
                    scrollFloatAnimation(false)
                }
                debugLog("mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset", "scrollFloatView")
                mVerticalOffset = verticalOffset
            }
        } else if (view is RecyclerView) {
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollFloatAnimation(true)
                    } else {
                        scrollFloatAnimation(false)
                    }
                }
            })
        } else {
            // Returning false leaves the event to the view, so its own scrolling still runs. Lift
            // or cancel starts the polling, and every other action hides the float.
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    isScrollEnd(v)
                } else {
                    scrollFloatAnimation(false)
                }
                false
            }
        }
    }

    /**
     * 处理公共的debug日志
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        debugLog("onAttach() $this", "BaseFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debugLog("onCreate() $this", "BaseFragment")
        // The observer is assigned only at its declaration, so it is non-null here. onDestroy
        // removes it again.
        lifecycle.addObserver(lifecycleObserver!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        debugLog("onCreateView() $this", "BaseFragment")
        // Notifies the tracking observer before the base class builds the view.
        lifecycleObserver?.onCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        debugLog("onDestroy() $this", "BaseFragment")
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    /**
     * The float view is detached from its old parent before the view is destroyed, so the cached
     * instance can be added to the next root. Reading baseFloatView here creates it if a context
     * is still present.
     */
    override fun onDestroyView() {
        (baseFloatView?.parent as? ViewGroup)?.removeView(baseFloatView)
        super.onDestroyView()
        debugLog("onDestroyView() $this", "BaseFragment")
    }

    override fun onDetach() {
        super.onDetach()
        debugLog("onDetach() $this", "BaseFragment")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        debugLog("onHiddenChanged($hidden) $this", "BaseFragment")
        // Hide and show do not trigger onPause or onResume, so tracking is told about them here.
        lifecycleObserver?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        debugLog("onPause() $this", "BaseFragment")
        // Marks the page inactive so currentFragment skips it. It then empties this page's entries
        // in the shared dialog and float show lists, which are keyed by pageCode; a missing key is
        // ignored.
        baseFragmentPause = true
        XThemeUserStoreManager.operationDialogShowPageList[pageCode]?.clear()
        XThemeDataStoreManager.floatViewShowPageList[pageCode]?.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() $this", "BaseFragment")
        // Cleared before the requests below, so currentFragment can find this page again.
        baseFragmentPause = false
        if (baseSwitchShowFloatView) {
            // Skipped while the parent activity's current dialog reports hold state 1. With no
            // parent activity or no current dialog, the comparison is not equal to 1, so the
            // request goes ahead.
            if (baseParentActivity?.getCurrentDialog()?.isHoldDialog() != 1) viewModel.getPageFloatList(pageCode, extendParams, businessParams)
        }
        if (baseSwitchShowOpDialog) {
            if (baseParentActivity?.getCurrentDialog()?.isHoldDialog() != 1) {
                // The trailing lambda asks the parent activity to dismiss its operation dialog.
                // The viewModel decides when to invoke it.
                viewModel.showOperationDialog(pageCode, extendParams = extendParams, businessParams = businessParams) {
                    baseParentActivity?.dismissOperationDialog()
                }
            }
        }
        debugLog("@AF onResume() -> ${this.javaClass.simpleName}", TAG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        debugLog("onSaveInstanceState() $this", "BaseFragment")
    }

    override fun onStart() {
        super.onStart()
        debugLog("onStart() $this", "BaseFragment")
    }

    override fun onStop() {
        super.onStop()
        debugLog("onStop() $this", "BaseFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        debugLog("onViewCreated() $this", "BaseFragment")
        // ARouter fills injected fields from the arguments before the base setup and the observers
        // below run.
        ARouter.getInstance().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Every observer here uses viewLifecycleOwner, so each stops with the view and is
        // registered again when the view is recreated.
        viewModel.baseOpDialogData.observe(viewLifecycleOwner) {
            //交给父Activity处理运营弹窗数据
            baseParentActivity?.handleOperationDialogData(it)
        }
        // A global refreshData event carries a page code, and only the page with the matching code
        // refreshes.
        LiveEventBus.get<String>("refreshData").observe(viewLifecycleOwner) {
            if (it == pageCode) onRefreshData()
        }
        // Each emission updates the float list. The float view is added to the root, at full size,
        // only when it has no parent yet and the root is a ViewGroup.
        viewModel.baseFloatData.observe(viewLifecycleOwner) {
            //设置浮窗数据
            baseFloatView?.setFloatList(pageCode, it, getFloatViewListener())
            binding?.root?.let { root ->
                if (baseFloatView?.parent == null) (root as? ViewGroup)?.addView(
                    baseFloatView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        debugLog("onViewStateRestored() $this", "BaseFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        debugLog("setUserVisibleHint($isVisibleToUser) $this", "BaseFragment")
        // The visibility hint is passed on to tracking as well.
        lifecycleObserver?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Always requests style 1.
     */
    override fun showLoading(title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    /**
     * Follows the same rules as XThemeBaseDialogFragment.showLoading. A showing dialog of another
     * style is dismissed. A showing dialog of the same style is left alone, along with this call's
     * options. Only type 3 is transparent, and every type other than 1 and 2 uses the third
     * layout.
     */
    @Synchronized
    override fun showLoading(
        showType: Int, title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?
    ) {
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            loadingDialogType = showType
        }
        if (loadingDialog?.isShowing == true) return
        if (loadingDialog == null) {
            val binding =
                when (loadingDialogType) {
                    1 -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater, R.layout.xtheme_dialog_loading, null, false
                        )
                    }
                    2 -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater, R.layout.xtheme_dialog_loading2, null, false
                        )
                    }
                    else -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater, R.layout.xtheme_dialog_loading3, null, false
                        )
                    }
                }
            val dialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(),
                title,
                binding.root,
                loadingDialogType == 3
            )
            loadingDialog = dialog
        }
        // Applied on every call so a reused dialog picks up the latest options.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }


    override fun initVariableId(): Int {
        // Binds the viewModel into the layout's viewModel variable.
        return BR.viewModel
    }

    /**
     * 当获取焦点时数据刷新
     */
    open fun onRefreshData() {
        // Runs onResume again, which repeats the float and operation-dialog requests, then passes
        // down to the child currently shown. Exceptions are printed, not thrown.
        try {
            if (isDetached.not()) {
                onResume()
                currentFragment?.onRefreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun refreshData() {
        // onRefreshData already visits the current child. Calling refreshData on that child
        // afterwards runs the child's onRefreshData again.
        try {
            if (isDetached.not()) {
                onRefreshData()
                currentFragment?.refreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 即时刷新浮窗数据
     */
    open fun refreshFloatWindow() {
        try {
            if (isDetached.not()) {
                // Fetches float data for this page whether or not baseSwitchShowFloatView is set,
                // then recurses into the visible child.
                viewModel.getPageFloatList(pageCode, extendParams, businessParams)
                currentFragment?.refreshFloatWindow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * show a priority dialog
     *
     * @param timeMills 延迟时间，传0默认触发效果
     */
    @Synchronized
    fun showPriorityDialog(timeMills: Long = 0) {
        // With no XThemeBaseActivity host, nothing happens.
        baseParentActivity?.showPriorityDialog(timeMills)
    }

    /**
     * 添加弹窗优先栈
     * @param interceptor 待插入视图
     * @param dialogLevel 待插入紧急程度
     */
    @Synchronized
    fun addPriorityDialog(
        interceptor: IBaseDialog?, dialogLevel: Int? = null, showStart: Boolean = false, canShow: Boolean = true, onlyDialog: Boolean = false
    ) {
        baseParentActivity?.addPriorityDialog(interceptor, dialogLevel, showStart, canShow, onlyDialog)
    }

    /**
     * 移除弹窗优先栈的固定值
     */
    @Synchronized
    fun removePriorityDialog(className: String): Int {
        // -1 is returned when there is no parent activity to ask.
        return baseParentActivity?.removePriorityDialog(className) ?: -1
    }

    @Synchronized
    fun getDialogByClass(className: String?): IBaseDialog? {
        return baseParentActivity?.getDialogByClass(className)
    }

    /**
     * 使浮窗动画执行效果
     * 手指抬起后回弹
     * 手指滚动后自动隐藏
     * @param isEndScroll 是否手指抬起，true：手指抬起，false：滚动中
     */
    @CallSuper
    open fun scrollFloatAnimation(isEndScroll: Boolean) {
        // Applied to this page's float first, then passed upward. The parent fragment repeats the
        // whole chain and every level also calls the activity, so the activity is notified once
        // per nesting level.
        baseFloatView?.scrollAnimation(isEndScroll)
        baseParentFragment?.scrollFloatAnimation(isEndScroll)
        baseParentActivity?.scrollFloatAnimation(isEndScroll)
    }

    /**
     * 获取点击浮窗的监听器
     */
    open fun getFloatViewListener(): FloatViewListener {
        // The default listener wraps this fragment. Override this method to change how float
        // clicks are handled.
        return DefaultFloatViewListener(this)
    }


    /**
     * 页面编号埋点用
     */
    override fun getPageCode(): String {
        // Falls back to the class simple name, so a page without arguments still has a code.
        return arguments?.getString("PAGE_CODE") ?: this.javaClass.simpleName
    }

    /**
     * 页面名称埋点用
     */
    override fun getPageName(): String {
        return arguments?.getString("PAGE_NAME") ?: this.javaClass.simpleName
    }


    fun initArguments(pageCode: String, pageName: String? = null) {
        // Replaces any existing arguments bundle, which setArguments refuses once the fragment's
        // state is saved. A null pageName is stored as null and reads back as the class name.
        arguments = Bundle().let {
            it.putString("PAGE_CODE", pageCode)
            it.putString("PAGE_NAME", pageName)
            it
        }
    }

    /**
     * Extra parameters sent with the float and operation-dialog requests. The default is none.
     */
    open fun getExtendParams(): String? {
        return null
    }

    open fun getBusinessParams(): Map<String, Any>? {
        return null
    }
}
