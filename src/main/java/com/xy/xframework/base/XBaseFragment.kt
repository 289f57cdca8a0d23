package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类: 绑定布局与 ViewModel, 响应 ViewModel 的页面事件
 */
abstract class XBaseFragment<T : ViewDataBinding, VM : XBaseViewModel> : Fragment() {

    lateinit var binding: T

    val viewModel: VM by lazy {
        createViewModelLazy(getViewModelType().kotlin, { viewModelStore }).value
    }

    var loadingDialog: Dialog? = null

    //当前Fragment绑定视图
    abstract fun getLayoutId(): Int

    //绑定变量 Id
    abstract fun initVariableId(): Int

    abstract fun initView()

    open fun initListener() = Unit

    open fun initViewObservable() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mUiEvent.showDialogEvent.observe(viewLifecycleOwner) {
            showLoading(it.showType, it.title, it.isCancelable, it.isCancelOutside, it.onCancelListener)
        }
        viewModel.mUiEvent.dismissDialogEvent.observe(viewLifecycleOwner) { dismissLoading() }
        viewModel.mUiEvent.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel.mUiEvent.onBackPressedEvent.observe(viewLifecycleOwner) { activity?.onBackPressed() }
        initView()
        initListener()
        initViewObservable()
    }

    open fun showLoading(
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null,
    ) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    open fun showLoading(
        showType: Int,
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        if (loadingDialog?.isShowing == true) return
        val dialog = loadingDialog ?: LoadingDialogProvider.createLoadingDialog(requireContext(), title)
        loadingDialog = dialog
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelOutside)
        dialog.setOnCancelListener(onCancelListener)
        dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getViewModelType(): Class<VM> {
        var cls: Class<*>? = javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType && type.actualTypeArguments.size == 2) {
                (type.actualTypeArguments[1] as? Class<*>)?.let { return it as Class<VM> }
            }
            cls = cls.superclass
        }
        return XBaseViewModel::class.java as Class<VM>
    }
}
