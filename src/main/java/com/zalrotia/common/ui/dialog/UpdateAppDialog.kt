package com.zalrotia.common.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalrotia.common.MyApplication
import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.bean.AppUpdateBean
import com.zalrotia.common.databinding.DialogNewVersionBinding
import com.zalrotia.common.ext.debugLog
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.PermissionManager
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import extension.deleteFile
import extension.exitApp
import extension.isWifiConnected
import f.k.a.o
import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo
import update.DownloadAppUtils
import update.UpdateAppService
import update.UpdateAppUtils
import util.AlertDialogUtil
import util.GlobalContextProvider
import util.SPUtil

class UpdateAppDialog() : MBBaseDialogFragment<DialogNewVersionBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.dialog_new_version

    override fun isCancelable() = false

    var goHomeFlag = false

    private val updateInfo: UpdateInfo by lazy {
        UpdateAppUtils.updateInfo
    }

    private val data: AppUpdateBean? by lazy {
        arguments?.getParcelable<AppUpdateBean>("data")
    }

    private val updateConfig: UpdateConfig by lazy {
        updateInfo.config
    }

    private val uiConfig: UiConfig by lazy {
        updateInfo.uiConfig
    }

    constructor(data: AppUpdateBean) : this() {
        "UpdateAppDialog constructor".debugLog()
        getDialogArgument().putParcelable("data", data)
    }

    private fun download() {
        context?.startService(Intent(context, UpdateAppService::class.java))
        // 257: download inside the app, 258: download through a web view
        when (updateConfig.downloadBy) {
            257 -> {
                val showNotice =
                    updateConfig.checkWifi && context?.isWifiConnected()?.not() == true
                if (showNotice)
                    AlertDialogUtil.show(
                        requireActivity(),
                        requireContext().getString(R.string.check_wifi_notice),
                        onConfirm = { realDownload() }
                    )
                if (showNotice.not())
                    realDownload()
            }

            258 -> {
                DownloadAppUtils.downloadForWebView(updateInfo.apkUrl)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun realDownload() {
        if (updateConfig.force
            || updateConfig.alwaysShowDownLoadDialog
        ) {
            DownloadAppUtils.setOnError {
                goHomeFlag = false
                binding.progressBar.visibility = View.GONE
                binding.tvUpdateContent.visibility =
                    if (showContent) View.VISIBLE else View.GONE
                binding.btnUpdateSure.text = uiConfig.downloadFailText
                if (updateConfig.alwaysShowDownLoadDialog) hideShowCancelBtn(false)
            }
            DownloadAppUtils.setOnReDownload {
                goHomeFlag = false
                binding.progressBar.visibility = View.GONE
                binding.tvUpdateContent.visibility =
                    if (showContent) View.VISIBLE else View.GONE
                binding.btnUpdateSure.text = uiConfig.updateBtnText
            }
            DownloadAppUtils.setOnProgress { progress ->
                if (progress == 100) {
                    goHomeFlag = false
                    binding.progressBar.visibility = View.GONE
                    binding.tvUpdateContent.visibility = View.GONE
                    binding.btnUpdateSure.text = requireContext().getString(R.string.install)
                    if (updateConfig.alwaysShowDownLoadDialog) hideShowCancelBtn(false)
                }
                if (progress != 100) {
                    binding.btnUpdateSure.text = "后台运行"
                    goHomeFlag = true
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvUpdateContent.visibility = View.GONE
                    binding.btnUpdateCancel.visibility = View.GONE
                    binding.progressBar.progress = progress
                    if (updateConfig.alwaysShowDownLoadDialog) hideShowCancelBtn(false)
                }
            }
            binding.btnUpdateSure.text = "后台运行"
            goHomeFlag = true
            binding.progressBar.visibility = View.VISIBLE
            binding.tvUpdateContent.visibility = View.GONE
            binding.btnUpdateCancel.visibility = View.GONE
            binding.progressBar.progress = 0
        }
        DownloadAppUtils.download()
        if (updateConfig.showDownloadingToast) {
            o.i(uiConfig.downloadingToastText)
        }
        if (updateConfig.force || updateConfig.alwaysShowDownLoadDialog) {
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun initListener() {
        binding.btnUpdateCancel.setOnClickListener {
            dismissAllowingStateLoss()
            if (data?.upgradeMode == 2) {
                exitApp()
            }
        }
        binding.btnUpdateSure.setOnClickListener {

            if (goHomeFlag) {
                requireActivity().moveTaskToBack(true)
                return@setOnClickListener
            }

            PermissionManager.usePriorityDialogMode = false
            if (DownloadAppUtils.isDownloading.not()) {
                // hide the dialog while the permission request is shown
                binding.clUpdateRoot.visibility = View.INVISIBLE
                PermissionManager.requirePermission(requireActivity(), "APP版本升级") {
                    if (it == true) {
                        download()
                    }
                    PermissionManager.usePriorityDialogMode = true
                    binding.clUpdateRoot.visibility = View.VISIBLE
                }
            }
            dismissCallbackList.add { PermissionManager.usePriorityDialogMode = true }
        }
        hideShowCancelBtn(updateConfig.force.not())
    }

    private fun hideShowCancelBtn(visible: Boolean) {

    }

    var showContent = false

    override fun initView() {
        super.initView()

        SPUtil.getString("KEY_OF_SP_APK_PATH", "").run {
            deleteFile(this)
        }

        "UpdateAppDialog initView".debugLog()
        TrackUtil.event_source = "sy-pop-bbsj"

        if (GlobalContextProvider.mContext == null)
            GlobalContextProvider.mContext = MyApplication.instance.applicationContext

        binding.tvUpdateTitle.text = data?.upgradeTitle
        binding.tvUpdateContent.text = data?.upgradeContent
        showContent = !(data?.upgradeContent?.trim()?.isBlank() ?: false)
        binding.tvUpdateContent.visibility = if (showContent) View.VISIBLE else View.GONE
        binding.btnUpdateCancel.visibility = if (data?.upgradeMode == 1) View.VISIBLE else View.GONE

    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        if (data?.totalPopupNums != 0) {
            if (data?.upgradeMode != 2) {
                DataStoreManager.updateDialogShowMap = DataStoreManager.updateDialogShowMap.apply {
                    val id = data?.id ?: 0
                    this[id] = (this[id] ?: 0) + 1
                }
            }
        }
    }

    override fun cancelable() = false
}
