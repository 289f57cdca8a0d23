/*
 * Base screen for data-binding pages: onCreate inflates the layout from getLayoutId, binds the
 * ViewModel typed by the second generic argument to the variable from initVariableId, optionally
 * wraps the content under a title bar, then sets up the status bar and optional swipe-back, and
 * finally calls the subclass hooks in a fixed order. The ViewModel talks back through its mUiEvent
 * streams. This class observes them to show or dismiss one shared loading dialog, finish, or go
 * back. onPause and onResume share two flags that decide which resume hook runs.
 */
package com.xy.xframework.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import com.xy.xframework.R
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.swipeback.SwipeBackActivityHelper
import com.xy.xframework.swipeback.SwipeBackLayout
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import com.xy.xframework.titlebar.TitleBarBuilder
import com.xy.xframework.titlebar.TitleBarView

import java.lang.reflect.ParameterizedType

abstract class XBaseActivity<T : ViewDataBinding, VM : XBaseViewModel> : AppCompatActivity() {

    lateinit var binding: T
    /**
     * Created lazily on first read, which happens in onCreate at setVariable. Its class comes from
     * getViewModelType, and it lives in this activity's ViewModelStore.
     */
    val viewModel: VM by viewModels()

    private var mHelper: SwipeBackActivityHelper? = null
    private var mSwipeBackLayout: SwipeBackLayout? = null
    /**
     * Returning true, the default, keeps swipe-back off. Override it to return false so
     * initSwipeBackLayout creates the helper and mHelper is non-null in onPostCreate.
     */
    open fun isSwipeBackClose() = true

    //当前Activity绑定视图
    abstract fun getLayoutId(): Int

    //绑定变量 Id
    abstract fun initVariableId(): Int

    //初始化数据方法
    abstract fun initView()

    /**
     * Runs before setContentView and before the ViewModel is created.
     */
    open fun initParams() {}

    open fun initBase() {}

    open fun initViewObservable() {}

    open fun initListener() {}

    /**
     * True paints the status bar with the title bar builder's color. False makes it transparent
     * and turns off fitsSystemWindows, so content draws beneath it.
     */
    open fun fitsSystemWindows(): Boolean {
        return true
    }

    open fun setStatusBarColor(activity: Activity, colorId: Int) {
        StatusBarUtil.setStatusBarColor(activity, colorId)
    }

    // 是否灰色模式
    open fun showGayTheme() = false

    open fun showTitleBar(): Boolean {
        return true
    }

    /**
     * Renames the JVM getter so it does not clash with the explicit getTitleBarView() below, which
     * would compile to the same signature.
     */
    @get:JvmName("titleBarViewValue")
    var titleBarView: TitleBarView? = null

    fun getTitleBarView(): TitleBarView? = titleBarView
    /**
     * Read once from GlobalTitleBarProvider when the activity object is constructed. It also
     * supplies the status bar color in onCreate.
     */
    private val titleBarBuilder: TitleBarBuilder = GlobalTitleBarProvider.titleBarBuilder

    /**
     * 添加titlebar
     */
    private fun addTitleBar() {
        // Must run after setContentView, because the layout it moves is the first child of the
        // content frame. With no child, it returns without adding a title bar.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView == null || rootView.childCount <= 0) {
            return
        }
        // The cast and lookup require root_layout to be a LinearLayout containing a view with id
        // titleBarView.
        val titleBarLayout = LayoutInflater.from(this).inflate(R.layout.root_layout, null)
        val llTitleBar = titleBarLayout as LinearLayout
        titleBarView = llTitleBar.findViewById(R.id.titleBarView)

        //custom view for app(your real content)
        val originalContentView = rootView[0]
        // The view is detached from the content frame before being added to the wrapper, since a
        // view may have only one parent.
        rootView.removeView(originalContentView)
        llTitleBar.addView(
            originalContentView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // addView above replaced the moved view's layout params with the MATCH_PARENT ones, so the
        // wrapper is added filling the content frame.
        rootView.addView(llTitleBar, originalContentView.layoutParams)

        titleBarView?.apply {
            setTitleBarBuilder(titleBarBuilder)
            // The left title bar button goes through onLeftClick, which defaults to back
            // navigation and can be overridden.
            setLeftClickListener {
                onLeftClick()
            }
        }
    }

    open fun onLeftClick() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The gray filter is applied before the content is set. Because it sits on the decor view,
        // it covers everything drawn later.
        if (showGayTheme()) {
            setGrayActivity()
        }
        initParams()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        if (showTitleBar()) {
            addTitleBar()
        }
        // This first read of viewModel creates it. The variable id must match one declared in the
        // layout, otherwise setVariable returns false and the ViewModel is not bound.
        binding.setVariable(initVariableId(), viewModel)
        //让ViewModel拥有View的生命周期感应
        binding.lifecycleOwner = this
        // Applies the bindings immediately instead of on the next frame, so the views hold
        // ViewModel values before initView runs.
        binding.executePendingBindings()

        //设置是否透明状态栏
        if (fitsSystemWindows()) {
            StatusBarUtil.setStatusBarColor(this, titleBarBuilder.getStatusBarColor())
        } else {
            StatusBarUtil.setStatusBarColor(
                this, Color.TRANSPARENT
            )
            StatusBarUtil.setFitsSystemWindows(this, false)
        }
        // Swipe-back and the UI event observers are set up before the subclass hooks. That way an
        // event fired from initView already has an observer.
        initSwipeBackLayout()
        registerUIChangeEventCallBack()
        initBase()
        //页面数据初始化方法
        initView()
        //页面事件监听的方法
        initListener()
        initViewObservable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the loading dialog so it is not left attached to the destroyed window.
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause and never cleared. The first resume therefore skips onPausedResume,
        // and every resume after a pause calls it.
        onPauseResumeFlag = true
    }

    //开始加载dialog
    var loadingDialog: Dialog? = null

    //系统调用
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // mHelper is non-null only when initSwipeBackLayout enabled swipe-back.
        mHelper?.onPostCreate()
    }

    open fun initSwipeBackLayout() {
        if (!isSwipeBackClose()) {
            mHelper = SwipeBackActivityHelper(this)
            mHelper?.apply {
                onActivityCreate()
            }

            mSwipeBackLayout = mHelper?.swipeBackLayout
            mSwipeBackLayout?.setEdgeTrackingEnabled(
                SwipeBackLayout.EDGE_LEFT
            )//设置滑动方向，可设置EDGE_LEFT, EDGE_RIGHT, EDGE_ALL, EDGE_BOTTOM
        }
    }

    fun setGrayActivity() {

        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 turns every color to gray. Drawing the decor view through a hardware layer
        // with this paint applies it to the whole window.
        cm.setSaturation(0f)

        paint.colorFilter = ColorMatrixColorFilter(cm)
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

    }


    /**
     * Synchronized with the other loading methods, so the shared loadingDialog is created or
     * cleared by one caller at a time. The dialog is built once and reused, and the cancel flags
     * and listener are reapplied on every call.
     */
    @Synchronized
    open fun showLoading(
        showType: Int = 1, title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Nothing is shown once the activity is destroyed.
        if (!isDestroyed) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogProvider.createLoadingDialog(this, title)
            }
            loadingDialog?.let {
                it.setCancelable(isCancelable)
                it.setCanceledOnTouchOutside(isCancelOutside)
                it.setOnCancelListener(onCancelListener)
                it.show()
            }

        }
    }

    @Synchronized
    open fun showLoading(
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Delegates with showType 1, the same default as the full overload.
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    @Synchronized
    open fun dismissLoading() {
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            // Cleared so the next showLoading builds a fresh dialog.
            loadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //注册ViewModel与View的契约UI回调事件
    private fun registerUIChangeEventCallBack() {
        // Lets the ViewModel ask for UI actions without holding a reference to the activity. Each
        // observer is tied to this activity as lifecycle owner.
        viewModel.mUiEvent.showDialogEvent.observe(this, Observer {
            showLoading(
                it.showType,
                it.title,
                it.isCancelable,
                it.isCancelOutside,
                it.onCancelListener
            )
        })
        viewModel.mUiEvent.dismissDialogEvent.observe(this, Observer {
            dismissLoading()
        })
        viewModel.mUiEvent.finishEvent.observe(this, Observer { finish() })
        viewModel.mUiEvent.onBackPressedEvent.observe(this, Observer { onBackPressed() })

    }

    // 以泛型参数中的 VM 类型创建 ViewModel
    private fun ComponentActivity.viewModels(): Lazy<VM> {
        val factoryPromise = { defaultViewModelProviderFactory }
        // Passes the VM class, this activity's ViewModelStore and its default factory to
        // ViewModelLazy, which creates or fetches the instance on first access.
        return ViewModelLazy(getViewModelType().kotlin, { viewModelStore }, factoryPromise)
    }

    /**
     * Reads the second type argument of the generic superclass. For MainActivity :
     * XBaseActivity<ActivityMainBinding, MainViewModel>() that is MainViewModel. If the direct
     * superclass is not parameterized, it checks one level further up. If neither is, it falls
     * back to XBaseViewModel.
     */
    private fun getViewModelType(): Class<VM> {
        @Suppress("UNCHECKED_CAST")
        val type = when (val type = javaClass.genericSuperclass) {
            is ParameterizedType -> {
                type.actualTypeArguments[1]
            }
            else -> {
                val vmType = javaClass.superclass.genericSuperclass
                when (vmType) {
                    is ParameterizedType -> {
                        vmType.actualTypeArguments[1]
                    }
                    else -> {
                        return XBaseViewModel::class.java as Class<VM>
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return type as Class<VM>
    }

    /**
     * 当页面将对用户可见时（onResume）调用一次
     */
    open fun onFirstResume() = Unit

    /**
     * 当页面恢复时（onPaused后，onResume时）调用
     */
    open fun onPausedResume() = Unit

    private var onPauseResumeFlag = false // 恢复时，是否调用onPausedResume函数

    private var onFirstResumeFlag = true // 执行一次onFirstResume函数

    /**
     * runCatching swallows any exception thrown by either hook, so a failing hook does not break
     * resume.
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the hook runs, so onFirstResume is attempted only once even
        // if it throws.
        if (onFirstResumeFlag) {
            onFirstResumeFlag = false
            runCatching {
                onFirstResume()
            }
        }
        if (onPauseResumeFlag) {
            runCatching {
                onPausedResume()
            }
        }
    }

}
