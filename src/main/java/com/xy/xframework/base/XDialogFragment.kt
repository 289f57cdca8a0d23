/*
 * A base dialog fragment that inflates a data-binding layout, lazily creates a ViewModel whose
 * class comes from the subclass's generic arguments, and sizes and styles its window once the host
 * activity exists. It also implements the IBaseDialog queue contract. Showing goes through
 * show(FragmentManager, tag), which adds the fragment with a transaction that tolerates state loss
 * and then calls onShow with the host or current activity. onDismiss, onDestroy and dismissDialog
 * all run the interface's dismissDialog. onCreateView runs initView, initListener and
 * initViewObservable in that order, and onResume drives onFirstResume and onPausedResume. A single
 * loading dialog is kept in a field and reused until dismissLoading clears it.
 */
package com.xy.xframework.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.xy.common.ext.debugLog
import com.xy.xframework.R
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.XDialogListUtil
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.lifecycle.ActivityManager
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.UUID

/**
 * Subclasses supply the binding type VB and ViewModel type VM as the two type arguments, and
 * getViewModelType reads VM back from them at runtime.
 */
abstract class XDialogFragment<VB : ViewDataBinding, VM : XBaseViewModel> : DialogFragment(), IBaseDialog {

    //布局动态绑定
    lateinit var binding: VB

    //viewModel代理 可实现延迟加载
    val viewModelDialog: VM by viewModels()

    //加载框dialog
    var loadingDialog: Dialog? = null

    /**
     * 显示加载框
     */
    @Synchronized
    open fun showLoading(
        showType : Int = 1,
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // The dialog is built only when the field is null, so the title takes effect only at
        // creation. When context is null the fragment is detached, nothing is created, and every
        // null-safe call below does nothing.
        if (loadingDialog == null) {
            context?.let {
                loadingDialog = LoadingDialogProvider.createLoadingDialog(it, title)
            }
        }

        // Returning early keeps a repeated call from re-applying the cancel flags and listener to
        // a dialog that is already visible.
        if (loadingDialog?.isShowing == true) {
            return
        }

        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    /**
     * This overload has no showType and forwards 1 for it, so callers can pass the title first.
     */
    @Synchronized
    open fun showLoading(
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        showLoading(1,title, isCancelable, isCancelOutside, onCancelListener)
    }

    /**
     * 关闭加载框
     */
    @Synchronized
    open fun dismissLoading() {
        // Clearing the field lets the next showLoading build a fresh dialog with the new title. If
        // dismiss throws, the exception is printed and the assignment to null is skipped, so the
        // old instance is kept.
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            loadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override var isSuspend: Boolean = false

    //标记帮助dialogManager判断弹窗展示状态
    @Volatile
    override var isShown: Boolean = false

    //隐藏当前页面时候的编号 用来在onResume中区分是那个Page弹出的弹窗
    override var showCurrentPageCode: String? = null

    /**
     * Collections.synchronizedList serializes single add and remove calls across threads, but
     * iterating these lists still needs a lock held on the list.
     */
    override var showCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())
    override var dismissCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())

    //弹窗所在的activity
    override var currentActivity: AppCompatActivity? = null

    //判断页面显示隐藏通过弹窗类型判断
    override var dialogLevel: Int = 1

    //全局弹窗需要保存自身的唯一识别id
    override var dialogUniqueId: String? = null
        get() {
            // The id is resolved lazily, first from the "dialogUniqueId" argument and otherwise
            // from a random UUID. It is cached in the backing field so repeated reads match, and
            // setting it back to null makes the next read resolve it again.
            if (field == null) {
                field = getDialogArgument().getString("dialogUniqueId") ?: UUID.randomUUID().toString()
            }
            return field
        }

    //高优先级弹窗列表
    override var mChildDialogList: XDialogListUtil? = null

    //弹窗是否悬浮在窗口
    override fun isHoldDialog(): Int =
        getDialogArgument().getInt("isHoldDialog")

    //弹窗展示的时间
    override var showDialogTime: Long = 0L

    /** dialog显示的时间戳 */
    override var addDialogTime: Long = 0L

    /**
     * 获取参数Bundle，没有时创建
     */
    open fun getDialogArgument(): Bundle {
        // When no arguments exist, an empty Bundle is created. It is attached only if the state
        // isn't saved, because setArguments throws after that point, and an unattached bundle does
        // not keep values written to it.
        var arguments = arguments
        if (arguments == null) {
            arguments = Bundle()
            if (!isStateSaved) {
                setArguments(arguments)
            }
        }
        return arguments
    }

    /**
     * 当前可用的activity，当前activity已结束时取倒数第二个
     */
    fun getCurrentActivityTwo(): Activity? {
        // Falls back to ActivityManager.getLastTwo() when the current activity is null, finishing
        // or destroyed.
        val current = ActivityManager.getCurrentActivity()
        if (current != null && !current.isFinishing && !current.isDestroyed) {
            return current
        }
        return ActivityManager.getLastTwo()
    }

    /**
     * These overrides only call the IBaseDialog default implementations, so the priority-queue
     * behavior is decided in the interface.
     */
    override fun addPriorityDialog(
        dialog: IBaseDialog?,
        priority: Int?,
        isShowNow: Boolean,
        isHold: Boolean,
        isSuspend: Boolean
    ) = super.addPriorityDialog(dialog, priority, isShowNow, isHold, isSuspend)


    override fun getDialogByClass(clazz: String?): IBaseDialog? {
        return super.getDialogByClass(clazz)
    }

    /**
     * 显示高优先级弹窗
     */
    override fun showDialogList() {
        super.showDialogList()
    }

    override fun dismissPriorityDialog() {
        super.dismissPriorityDialog()
    }

    override fun clearSuspendDialog() {
        super.clearSuspendDialog()
    }

    override val currentDialog: IBaseDialog?
        get() = super.currentDialog

    override fun removePriorityDialog(key: String): Int {
        return super.removePriorityDialog(key)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it is called before the dialog is created, which
        // onCreate guarantees. The theme gives a title-less full-screen base that
        // onActivityCreated then resizes.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    //在Activity中或者Fragment中调用
    fun show(context: LifecycleOwner? = null) {
        // Nothing is shown when no FragmentManager can be resolved. The tag comes from
        // getDialogFragmentTag.
        getFragmentManager(context)?.let { show(it, getDialogFragmentTag()) }
    }

    /**
     * 便于简便使用
     */
    fun show() {
        // Walks the activity store from newest to oldest and shows on the first XBaseActivity,
        // then stops. An entry whose get() returns null fails the is-check and is skipped. The
        // nullable cast selects show(LifecycleOwner?), not show(AppCompatActivity), so no
        // finishing or destroyed check runs on this path.
        for (index in ActivityManager.getActivityStore().indices.reversed()) {
            val activity = ActivityManager.getActivityStore()[index].get()
            if (activity is XBaseActivity<*, *>) {
                activity?.let { show(it as? AppCompatActivity) }
                break
            }
        }
    }

    /**
     * A FragmentActivity gives its supportFragmentManager, and a Fragment gives its
     * childFragmentManager so the dialog is nested in that fragment. Anything else, null included,
     * falls back to the current activity and then to getLastTwo.
     */
    fun getFragmentManager(context: LifecycleOwner?): FragmentManager? {
        return when (context) {
            is FragmentActivity -> context.supportFragmentManager
            is Fragment -> context.childFragmentManager
            else -> {
                val current = ActivityManager.getCurrentActivity()
                if (current is FragmentActivity) {
                    current.supportFragmentManager
                } else {
                    (ActivityManager.getLastTwo() as FragmentActivity?)?.supportFragmentManager
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent and attachToRoot false, because DialogFragment
        // places the returned root into the dialog itself. Pending bindings run before the init
        // hooks so those hooks see bound views.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        binding.executePendingBindings()
        initView()
        initListener()
        initViewObservable()
        return binding.root
    }

    /**
     * 是否能取消
     */
    open fun cancelable(): Boolean {
        return true
    }

    /**
     * 是否适配系统窗口
     */
    open fun fitsSystemWindows(): Boolean {
        // Follows the host XBaseActivity's setting, and is true when the host is any other kind of
        // activity.
        return ((activity as? XBaseActivity<*, *>)?.fitsSystemWindows() ?: true)
    }

    /**
     * dialog的动画效果
     */
    open fun getAnimation(): Int {
        // -1 is the sentinel that keeps the window's default animations.
        return -1
    }

    /**
     * dialog 阴影效果  0~1 0: no dim
     */
    open fun getBackgroundDimAmount(): Float {
        return 0.5f
    }

    /**
     * dialog border margin
     */
    open fun getMargin(): Int {
        return 0
    }

    /**
     * dialog的宽度 默认屏幕宽度
     */
    open fun getWidth(): Int {
        // requireContext throws when the fragment is detached. It is called from
        // onActivityCreated, where the fragment is attached.
        return getScreenWidth(requireContext())
    }

    /**
     * dialog 的高度 默认包裹内容
     */
    open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * dialog居于屏幕什么位置
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * View的绑定监听事件
     */
    abstract fun initListener()

    /**
     * 初始显示
     */
    abstract fun initView()

    /**
     * 布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否隐藏阴影
     */
    open fun hideBackgroundShadow(): Boolean {
        return false
    }

    /**
     * 只调用一次的方法 替代onResume中方法
     */
    open fun onFirstResume() {
    }

    /**
     * Cleared on the first onResume so onFirstResume runs exactly once per instance.
     */
    private var onFirstResumeFlag: Boolean = true

    /**
     * Set in onPause and never reset, so every resume after the first pause calls onPausedResume.
     */
    private var onPauseResumeFlag: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Window setup happens here because the dialog and its window exist by this point, after
        // onCreateView.
        setCancelable(cancelable())

        val window = dialog?.window
        window?.let {
            // ColorDrawable() with no color is transparent. Only cancelable dialogs get it, and
            // non-cancelable ones keep the theme's background.
            if (isCancelable) {
                it.setBackgroundDrawable(ColorDrawable())
            }
            // On API 28 and later the content extends into the display cutout and behind the
            // system bars through layout flags. Older versions use translucent status and
            // navigation flags instead.
            if (!fitsSystemWindows()) { // 内容延伸到系统栏下方
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                } else {
                    val params = it.attributes
                    params.flags =
                        params.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    it.attributes = params
                }

                // Left, right and bottom system-bar insets are put back as padding on the binding
                // root. The top is left at 0 so content can sit under the status bar, and
                // returning CONSUMED stops the insets reaching child views.
                ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { _, insets ->
                    val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.root.setPadding(
                        insetsCompat.left,
                        0,
                        insetsCompat.right,
                        insetsCompat.bottom
                    )
                    WindowInsetsCompat.CONSUMED
                }
            }

            if (getAnimation() != -1) {
                it.setWindowAnimations(getAnimation())
            }
            val params = it.attributes
            params?.gravity = getGravity()
            // The margin is subtracted once in total, not per side. For example, a 1080px screen
            // with getMargin() of 40 gives a width of 1040.
            params?.width = getWidth() - getMargin()
            params?.height = getHeight()
            // hideBackgroundShadow wins over any value from getBackgroundDimAmount.
            params?.dimAmount = if (hideBackgroundShadow()) 0f else getBackgroundDimAmount()
        }
    }

    /**
     * ViewModel的类型
     */
    open fun getViewModelType(): Class<VM> {
        // VM is read from the second type argument of the direct superclass. If that superclass is
        // not parameterized with two arguments, the lookup goes one level higher, and otherwise
        // falls back to XBaseViewModel. Example: A : XDialogFragment<ABinding, AVM>() gives AVM,
        // and B : A() also gives AVM through A's superclass.
        val type = javaClass.genericSuperclass
        val types: Array<Type>
        return if (type !is ParameterizedType || type.actualTypeArguments.size != 2) {
            val type2 = javaClass.superclass.genericSuperclass as? ParameterizedType
                ?: return XBaseViewModel::class.java as Class<VM>
            if (type2.actualTypeArguments.size != 2) {
                return XBaseViewModel::class.java as Class<VM>
            }
            types = type2.actualTypeArguments
            types[1] as Class<VM>
        } else {
            types = type.actualTypeArguments
            types[1] as Class<VM>
        }
    }

    /**
     * 按getViewModelType()的类型延迟创建ViewModel
     */
    fun Fragment.viewModels(
        ownerProducer: () -> ViewModelStoreOwner = { this },
        factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        // getViewModelType runs only on the first access of viewModelDialog. The store comes from
        // ownerProducer, which defaults to this fragment, and a null factoryProducer uses the
        // owner's default factory.
        return createViewModelLazy(getViewModelType().kotlin, { ownerProducer().viewModelStore }, factoryProducer)
    }

    /**
     * 初始化
     */
    open fun initViewObservable() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        debugLog("dialogManager onDestroyView() -> ${javaClass.simpleName}", "XFramework")
    }

    override fun onDestroy() {
        super.onDestroy()
        // This calls the IBaseDialog default directly rather than this class's override, which
        // would also call dismissAllowingStateLoss on a fragment that is already being destroyed.
        super.dismissDialog()
        debugLog("dialogManager onDestroy() -> ${javaClass.simpleName}", "XFramework")
    }

    override fun onDetach() {
        super.onDetach()
        debugLog("dialogManager onDetach() -> ${javaClass.simpleName}", "XFramework")
    }

    /**
     * dialog关闭
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // Exceptions from the interface's dismissal handling are printed so that closing the
            // dialog always completes.
            super.dismissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()
        debugLog("dialogManager dismiss() -> ${javaClass.simpleName}", "XFramework")
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
            debugLog("dialogManager dismissAllowingStateLoss() -> ${javaClass.simpleName}", "XFramework")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Synchronized
    override fun dismissDialog() {
        super.dismissDialog()
        // The interface's dismissDialog runs first and then the fragment is removed even if state
        // is saved. When the dialog is showing, that removal also triggers onDismiss, which calls
        // the interface's dismissDialog again.
        dismissAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        onPauseResumeFlag = true
        debugLog("dialogManager onPause() -> ${javaClass.simpleName}", "XFramework")
    }

    override fun onResume() {
        super.onResume()
        // isShown is set on every resume. Exceptions from both hooks are swallowed by runCatching,
        // and onPausedResume never runs on the first resume because no pause has happened yet.
        isShown = true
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
        debugLog("dialogManager onResume() -> ${javaClass.simpleName}", "XFramework")
    }

    /**
     * onpause返回方法
     */
    open fun onPausedResume() {

    }

    override fun onStart() {
        try {
            // super.onStart shows the dialog window. If it throws, the fragment removes itself
            // instead of crashing.
            super.onStart()
            debugLog("dialogManager onStart() -> ${javaClass.simpleName}", "XFramework")
        } catch (e: Exception) {
            e.printStackTrace()
            dismissAllowingStateLoss()
        }

    }

    override fun onStop() {
        super.onStop()
        debugLog("dialogManager onStop() -> ${javaClass.simpleName}", "XFramework")
    }

    @CallSuper
    override fun onShow(activity: AppCompatActivity) {
        super.onShow(activity)
    }

    @Synchronized
    override fun showDialog(activity: AppCompatActivity) {
        // Calls from the queue go through show(activity), which skips finishing or destroyed
        // activities.
        show(activity)
    }

    override fun addDismissCallback(callback: (() -> Unit)?) {
        super.addDismissCallback(callback)
    }

    override fun clearDismissCallback() {
        super.clearDismissCallback()
    }

    open fun getDialogFragmentTag(): String {
        // The millisecond suffix makes tags differ between shows, so two shows within the same
        // millisecond share a tag.
        return javaClass.simpleName + System.currentTimeMillis()
    }

    /**
     * 显示dialog
     */
    open fun show(activity: AppCompatActivity) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        show(fragmentManager, getDialogFragmentTag())
    }

    open fun show(fragment: Fragment) {
        val fragmentManager: FragmentManager = fragment.childFragmentManager
        show(fragmentManager, getDialogFragmentTag())
    }

    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // The fragment is added only when it is not yet added and no fragment already holds the
        // tag. Reflection sets DialogFragment's private mDismissed to false and mShownByMe to
        // true, the flags its own show() sets. Each step fails on its own and execution continues,
        // and commitAllowingStateLoss avoids the exception a plain commit throws after state is
        // saved.
        if (!isAdded && (tag == null || manager.findFragmentByTag(tag) == null)) {
            try {
                val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissedField.isAccessible = true
                mDismissedField.set(this, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMeField.isAccessible = true
                mShownByMeField.set(this, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val transaction: FragmentTransaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // DialogFragment's own show is never called. The commit runs asynchronously, so activity
        // is usually still null here and getCurrentActivityTwo supplies the activity passed to
        // onShow.
        debugLog("dialogManager show() -> ${javaClass.simpleName}", "XFramework")
        //真实的显示
        showAllowingStateLoss(manager, tag)
        (activity ?: getCurrentActivityTwo())?.let {
            if (it is AppCompatActivity) {
                onShow(it)
            }
        }
    }


}
