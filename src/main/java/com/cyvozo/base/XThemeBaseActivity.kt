/*
 * Base activity that gives every themed page shared behaviour: page tracking, status bar styling,
 * a temporary touch lock, operation dialogs, a floating overlay, loading dialogs and a guard when
 * finishing. Data moves in a loop through the view model. onResume and onBackPressed ask the view
 * model for float lists and operation dialogs. The results come back through the LiveData
 * observers set up in initViewObservable, which feed handleOperationDialogData and baseFloatView.
 * onPause clears the page's shown records so the next resume can show them again. onStop and
 * onResume share flags that tell a return from the background apart from a return from another
 * page.
 */
package com.cyvozo.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.component.floatView.FloatViewListener
import com.cyvozo.component.floatView.XThemeFloatView
import com.cyvozo.dialog.operation.XThemeOperationListDialog
import com.cyvozo.manager.XThemeManger
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.BR
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XDialogListUtil
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.abs

/**
 * Needs BR.viewModel as the binding variable for the view model. Also serves as the tracking page
 * (IActivityPoint) and as the owner of the priority dialog queue (IBaseDialogList).
 */
abstract class XThemeBaseActivity<T : ViewDataBinding, VM : XThemeBaseViewModel> : XBaseActivity<T, VM>(),
    IActivityPoint, IBaseDialogList {

    //onPause页面是否执行过
    var baseActivityPause = false

    //当前页面是否在前台
    private var onForegroundApp = true

    /**
     * The key under which onCreate stores the extend_param intent extra and onDestroy removes it,
     * so two live instances of the same class share one entry.
     */
    open var TAG = javaClass.simpleName

    /**
     * Picks the loading layout in showLoading: 1 and 2 have their own layouts, and any other value
     * uses the third layout. Only 3 passes true to createLoadingDialog.
     */
    var loadingDialogType = 1

    /**
     * Wrapped in a synchronized map, so single put/get calls on it are serialized.
     */
    @Volatile
    override var baseDialogMap: MutableMap<Long, IBaseDialog> = Collections.synchronizedMap(mutableMapOf())
    override val mDialogList: XDialogListUtil by lazy {
        XDialogListUtil(this)
    }

    /**
     * Created lazily. It is attached to the binding root the first time float data arrives.
     */
    val baseFloatView: XThemeFloatView by lazy {
        XThemeFloatView(this)
    }

    /**
     * Holds the most recently queued operation dialog. Its isShown decides whether the next one
     * starts showing at once, and the dismiss and removeAll helpers act on it.
     */
    var baseOperationDialogList: XThemeOperationListDialog? = null

    //是否允许截屏
    open var canScreenshots = true

    //是否允许触摸
    @Volatile
    override var baseCanTouch: Boolean = true

    //不允许触摸的时间间隔
    @Volatile
    var baseCanTouchDelay: Long = 1 * 1000

    //是否允许显示悬浮层
    open var baseSwitchShowFloatView = false

    //是否允许显示运营弹窗
    open var baseSwitchShowOpDialog = false

    //是否使用主题色状态栏
    open var fitThemeStatusBar = false

    //是否保持屏幕常亮
    open var keepScreenOn = false

    //是否跳转到新的页面
    var isNewIntent = false

    // 悬浮层和运营弹窗请求的附加参数,子类按需重写
    open fun getExtendParams(): String? = null
    /**
     * Both are forwarded unchanged to every float list and operation dialog request made from
     * onResume, onBackPressed and refreshFloatWindow.
     */
    open fun getBusinessParams(): Map<String, Any>? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Prefers the visible fragment's code, so in a tabbed page the code follows the selected tab.
     * The same code is used to filter refreshData events, to key the float list and to clear the
     * shown records in onPause.
     */
    override fun getPageCode(): String {
        return getCurrentFragment()?.pageCode ?: javaClass.simpleName
    }

    override fun getPageName(): String {
        return getCurrentFragment()?.pageName ?: javaClass.simpleName
    }

    open fun getExtraTrackMap(): MutableMap<String, Any> {
        return mutableMapOf()
    }

    override fun initView() {

        // The observer gets the page name as it is at init time, even if the visible fragment
        // changes later.
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))

        if (fitThemeStatusBar) {
            getTitleBarView()?.setBackgroundColor(ContextCompat.getColor(this, R.color.xtheme_main_1_color))
            ImmersionBar.with(this)
                .statusBarColor(R.color.xtheme_main_1_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
        }

        // Runs whether or not fitThemeStatusBar is set, so every page ends up with dark status bar
        // text.
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    @CallSuper
    override fun initViewObservable() {
        super.initViewObservable()
        // The event carries a page code. Only the page whose getPageCode matches, e.g. "home" ==
        // "home", refreshes.
        LiveEventBus.get<String>("refreshData").observe(this) {
            if (it == getPageCode()) {
                refreshData()
            }
        }
        // Emissions from here pass no fail or dismiss block. An empty list at position "back"
        // therefore finishes the page.
        viewModel.baseOpDialogData.observe(this) {
            handleOperationDialogData(it)
        }
        viewModel.baseFloatData.observe(this) {
            baseFloatView.setFloatList(getPageCode(), it, getFloatViewListener())
            // The parent check keeps the overlay from being added twice. Later emissions only
            // replace its list.
            if (baseFloatView.parent == null) {
                (binding.root as? ViewGroup)?.addView(
                    baseFloatView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * 处理运营弹窗数据
     * @param data 弹窗数据
     * @param failBlock 获取失败弹窗数据的回调
     * @param dismissBlock 关闭弹窗后的回调
     */
    fun handleOperationDialogData(data: XThemeOperationData, failBlock: (() -> Unit)? = null, dismissBlock: (() -> Unit)? = null) {
        // An empty or null list ends early: it dismisses the current dialog and runs dismissBlock.
        // It then runs failBlock if one was given, or otherwise finishes the page when the
        // position is "back", so a back press with nothing to show closes the page.
        Log.d("DialogListUtil", "handleOperationDialogData data.dialogList.size = ${data.dialogList?.size}")
        if (data.dialogList.isNullOrEmpty()) {
            dismissOperationDialog()
            dismissBlock?.invoke()
            if (failBlock != null) {
                failBlock.invoke()
            } else if (data.positionCode == "back") {
                finish()
            }
            return
        }
        val dialog = XThemeOperationListDialog(this).apply {
            // The page code is fixed when the dialog is built, so it stays the same even if the
            // visible tab changes later.
            this.showCurrentPageCode = data.dialogPositionConfig?.pageCode
                ?: getPageCode() //弹窗配置没有pageCode时,使用当前页面的pageCode
        }
        dialog.setOperationData(data, getExtraTrackMap())
        dialog.addDismissCallback(dismissBlock)

        // True when the previous operation dialog is still on screen. The new dialog is queued
        // first and the old one is dismissed after that, so the switch happens without a gap in
        // which the queue could show something else.
        val showStart = baseOperationDialogList?.isShown ?: false
        Log.d("DialogListUtil", "handleOperationDialogData showStart = ${showStart}")
        addPriorityDialog(dialog, data.dialogLevel, showStart = showStart)
        dismissOperationDialog()

        baseOperationDialogList = dialog

    }

    /**
     * Synchronized on the activity, so dismiss and remove never run at the same time.
     */
    @Synchronized
    fun dismissOperationDialog() {
        baseOperationDialogList?.dismissDialog()
    }

    @Synchronized
    fun removeAllOperationDialog() {
        baseOperationDialogList?.removeAllDialog()
    }

    /**
     * While baseCanTouch is false, each event is consumed by returning true and starts its own
     * coroutine that unlocks after baseCanTouchDelay. Any exception during dispatch is printed and
     * the event is treated as consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (!baseCanTouch) {
                // 不允许点击时启动协程延迟允许点击
                lifecycleScope.launch {
                    delay(baseCanTouchDelay)
                    baseCanTouch = true
                }
                true
            } else {
                super.dispatchTouchEvent(ev)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    override fun onBackPressed() {
        if (baseSwitchShowOpDialog) {
            // Finishing is handed over to the operation dialog flow: the page closes only when the
            // "back" request comes back empty through the observer.
            viewModel.showOperationDialog(getPageCode(), "back", getExtendParams(), getBusinessParams())
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so routed fields are set before the base class
        // builds the binding and view model.
        ARouter.getInstance().inject(this)
        val extendParam = intent?.getStringExtra("extend_param")
        // Marks the intent so that onDestroy removes the stored param. A caller can only keep the
        // entry by setting the flag to false later on the same intent.
        intent?.putExtra("clearExtendParam", true)
        XThemeDataStoreManager.writeExtendParam(TAG, extendParam)
        if (keepScreenOn) {
            // These window flags are added before super.onCreate, so they are in place before the
            // content view is created.
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        if (!canScreenshots) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        debugLog("onDestroy() -> $TAG", "BaseActivity")
        // Defaults to true, so the stored param is also removed when the flag is missing.
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            XThemeDataStoreManager.removeExtendParam(TAG)
        }
        // Clears the dialog queue callbacks, which could otherwise keep references to this
        // destroyed activity.
        clearDialogListShowCallback()
        clearDialogListDismissCallback()
    }

    override fun onNewIntent(intent: Intent?) {
        debugLog("onNewIntent() -> $TAG", "BaseActivity")
        isNewIntent = true
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() -> $TAG", "BaseActivity")
        // onForegroundApp is false only when onStop saw the whole app go to the background. So
        // returning from the home screen calls onBackgroundResume, while returning from another
        // in-app page calls onForegroundResume. In both cases onPauseResume runs too, because
        // onPause ran first.
        if (!onForegroundApp) {
            onForegroundApp = true
            onBackgroundResume()
        } else {
            onForegroundResume()
        }
        if (baseActivityPause) {
            //onPause之后再回到页面
            onPauseResume()
        }
        baseActivityPause = false
        // Reset after the hooks, so overrides can still read isNewIntent inside them.
        isNewIntent = false

        //页面切换到前台,显示悬浮层
        if (baseSwitchShowFloatView) {
            // Elvis binds tighter than !=. With no current dialog this becomes 0 != 1, so the
            // request is made. It is skipped only when the current dialog reports 1.
            if (this.getCurrentDialog()?.isHoldDialog() ?: 0 != 1) {
                //当前弹窗为hold状态时不请求悬浮层
                viewModel.getPageFloatList(getPageCode(), getExtendParams(), getBusinessParams())
            }
        }

        if (baseSwitchShowOpDialog) {
            if (this.getCurrentDialog()?.isHoldDialog() ?: 0 != 1) {
                //当前弹窗为hold状态时不显示运营弹窗
                viewModel.showOperationDialog(
                    getPageCode(),
                    extendParams = getExtendParams(),
                    businessParams = getBusinessParams(),
                    failBlock = {
                        dismissOperationDialog()
                    }
                )
            }
        }
    }

    override fun onPause() {
        debugLog("onPause() -> $TAG", "BaseActivity")
        // Set before super.onPause, so the next onResume knows it is returning from a pause.
        baseActivityPause = true

        //页面切换到后台,清除该页面的已显示记录
        val operationDialogShowPageList = XThemeUserStoreManager.operationDialogShowPageList
        // Clears only the lists for this page code, so other pages keep their shown history.
        operationDialogShowPageList[getPageCode()]?.clear()
        val floatViewShowPageList = XThemeDataStoreManager.floatViewShowPageList
        floatViewShowPageList[getPageCode()]?.clear()

        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        debugLog("onStop() -> $TAG", "BaseActivity")
        // Runs after every stop. If the app is still in the foreground, for example because
        // another page of the app opened, the flag stays true.
        if (!ActivityManager.isApplicationInForeground()) {
            //当前页面在后台
            onForegroundApp = false
        }
    }

    /**
     * 供子界面使用
     */
    open fun onForegroundResume() {
        debugLog("onForegroundResume() -> $TAG", "BaseActivity")
    }

    /**
     * 供子界面使用
     */
    open fun onBackgroundResume() {
        debugLog("onBackgroundResume() -> $TAG", "BaseActivity")
    }

    /**
     * 供子界面重写,刷新数据
     */
    open fun onPauseResume() {
    }

    /**
     * 当前显示的tabFragment
     */
    open fun getCurrentFragment(): XThemeBaseFragment<*, *>? {
        // Returns the first fragment, in fragment manager order, that is a themed fragment,
        // visible and not paused. Other fragment types are never returned.
        supportFragmentManager.fragments?.forEach {
            if (it is XThemeBaseFragment<*, *> && it.isVisible && !it.baseFragmentPause) {
                return it
            }
        }
        return null
    }

    /**
     * Refreshes the visible fragment and then calls onRefreshData. Both steps are skipped once the
     * activity is finishing or destroyed.
     */
    open fun refreshData() {
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            val fragment = getCurrentFragment()
            fragment?.refreshData()
            onRefreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun refreshFloatWindow() {
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            viewModel.getPageFloatList(getPageCode(), getExtendParams(), getBusinessParams())
            getCurrentFragment()?.let {
                it.refreshFloatWindow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls onResume directly, so the resume hooks, the float list request and the operation
     * dialog request all run again without a real lifecycle change.
     */
    open fun onRefreshData() {
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            getCurrentFragment()?.onRefreshData()
            onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @CallSuper
    open fun scrollFloatAnimation(isEndScroll: Boolean) {
        // Overrides must call super so the overlay still animates.
        baseFloatView.scrollAnimation(isEndScroll)
    }

    // 是否在finish时检查首页是否存在
    open fun interceptFinish(): Boolean = true

    /**
     * With interception on, the page closes directly only if MainActivity is alive or more than
     * one activity exists. For example, a single deep-linked page with a stack size of 1 first
     * routes to MainActivity and finishes only when the router reports success.
     */
    override fun finish() {
        if (interceptFinish()) {
            val activity = ActivityManager.getActivity("MainActivity")
            val activitySize = ActivityManager.getActivitySize()
            debugLog("finish() -> mActivity=${activity}, mActivitySize=${activitySize}", "BaseActivity")
            if (activity != null || activitySize > 1) {
                super.finish()
            } else {
                val mRouterScheme = XThemeManger.routerScheme + "://app/MainActivity"
                XThemeManger.mProxy?.navigationRouter(mRouterScheme) { isSuccess, _ ->
                    if (isSuccess == true) {
                        super.finish()
                    }
                }
            }
        } else {
            super.finish()
        }
    }

    /**
     * A single value for the whole activity, shared by every view passed to scrollFloatView
     * through its touch path.
     */
    private var lastScrollY = 0

    /**
     * Checks scrollY every 1000 ms and starts the check again until it stops changing. For
     * example, 0 then 300 stores 300 and checks again, and a second 300 reports the end of
     * scrolling. The first check after a gesture compares against the value left by the previous
     * gesture.
     */
    private fun isScrollEnd(touchView: View, scrollBlock: ((isEndScroll: Boolean) -> Unit)? = null) {
        lifecycleScope.launchWhenCreated {
            delay(1000)
            if (lastScrollY != touchView.scrollY) {
                lastScrollY = touchView.scrollY
                isScrollEnd(touchView, scrollBlock)
            } else {
                scrollBlock?.invoke(true)
            }
        }
    }

    /**
     * The last AppBarLayout offset seen, compared against each new offset to classify scrolling.
     */
    var mVerticalOffset = 0

    /**
     * Each call adds a listener and never removes one, so calling it twice on the same view gives
     * duplicate callbacks.
     */
    fun scrollFloatView(view: View, scrollBlock: ((isEndScroll: Boolean) -> Unit)? = null) {
        // An unchanged offset reports the end of scrolling, and a change of more than 10 px
        // reports scrolling. A change of 1 to 10 px, for example 0 to -5, reports nothing but is
        // still stored, so the next -20 is measured from -5 (a change of 15, reported as
        // scrolling).
        if (view is AppBarLayout) {
            (view as AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (mVerticalOffset == verticalOffset) {
                    scrollBlock?.invoke(true)
                } else if (abs(mVerticalOffset - verticalOffset) > 10) {
                    scrollBlock?.invoke(false)
                }
                debugLog("mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset", "scrollFloatView")
                mVerticalOffset = verticalOffset
            })
        } else if (view is RecyclerView) {
            (view as RecyclerView).addOnScrollListener(XThemeBaseActivityScrollFloatViewClosure2(scrollBlock))
        } else {
            // Returns false, so the view still gets every touch and keeps scrolling normally.
            // ACTION_UP and ACTION_CANCEL start the end check, and any other action reports
            // scrolling.
            view.setOnTouchListener { touchView, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    //当监听到动作结束时，延迟1s检查scrollView.scrollY的值是否改变，未改变则触发滑动结束操作。
                    isScrollEnd(touchView, scrollBlock)
                } else {
                    scrollBlock?.invoke(false)
                }
                false
            }
        }
    }

    /**
     * 显示加载弹窗
     */
    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // This overload always uses type 1, which can replace a loading dialog of another type
        // that is showing.
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    override fun showLoading(
        showType: Int,
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        synchronized(this) {
            if (isDestroyed) return
            // Changing type throws away the old dialog, even one that is showing, because its
            // content view belongs to the old layout. For example, asking for 2 while a type 1
            // dialog is up dismisses it and builds a new one.
            if (this.loadingDialogType != showType) {
                if (this.loadingDialog?.isShowing == true) {
                    this.loadingDialog?.dismiss()
                }
                this.loadingDialog = null
                this.loadingDialogType = showType
            }
            // A dialog of the same type that is already showing is left alone. This call's cancel
            // settings and listener are then ignored.
            if (this.loadingDialog?.isShowing == true) {
                return
            }
            if (this.loadingDialog == null) {
                val contentView = when (this.loadingDialogType) {
                    1 -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            this.layoutInflater,
                            R.layout.xtheme_dialog_loading,
                            null,
                            false
                        )
                    }

                    2 -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            this.layoutInflater,
                            R.layout.xtheme_dialog_loading2,
                            null,
                            false
                        )
                    }

                    else -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            this.layoutInflater,
                            R.layout.xtheme_dialog_loading3,
                            null,
                            false
                        )
                    }
                }

                this.loadingDialog =
                    LoadingDialogProvider.createLoadingDialog(
                        this,
                        title,
                        contentView.root,
                        loadingDialogType == 3
                    )
            }
            // Applied on every show, so a reused dialog takes the settings of the latest call.
            this.loadingDialog?.setCancelable(isCancelable)
            this.loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
            this.loadingDialog?.setOnCancelListener(onCancelListener)
            this.loadingDialog?.show()
        }
    }

    override fun showPriorityDialog(timeMills: Long) {
        // Runs in lifecycleScope, so the job is cancelled when the activity is destroyed.
        lifecycleScope.launch(
            block = XThemeBaseActivityShowPriorityDialogClosure(timeMills, this)
        )
    }

    /**
     * Called each time float data arrives, so an override can return a new listener for each list.
     */
    open fun getFloatViewListener(): FloatViewListener = DefaultFloatViewListener(this)
}
