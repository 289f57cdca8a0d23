/*
 * Shows an operation pop-up whose content depends on the bean's type string: HTML text, one image
 * with zero, one or two buttons, a list of images, an embedded web page, or a bare route that
 * navigates without drawing content. initView first settles margins and dialogWidth, then
 * showDynamic and handleData inflate the matching layout into fragmentContainer. Image views write
 * heightRatio, which the countdown reads afterwards, so initImage calls initCountDown only at its
 * end. Every click goes through handleClickEvent into handleProtocolEvent, which may make a
 * request, follow a route or recurse with a returned URL. handleProtocolAfterEvent then decides
 * whether to dismiss and passes the after-mark to XThemeDialogManager.
 */
package com.cyvozo.dialog.operation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogOperationBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationH5Binding
import com.zalrotia.xtheme.databinding.XthemeItemOperationImageBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationTextBinding
import com.tencent.smtt.sdk.WebView
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.base.setHtmlText
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationCommonBean
import com.cyvozo.bean.XThemeOperationImageListBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.addParams
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.isNull
import com.cyvozo.ext.isWebDialog
import com.cyvozo.ext.setUrlHeight
import com.cyvozo.manager.XThemeDialogManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.network.XThemeRequest
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.cyvozo.util.XThemeTrackUtil
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.cyvozo.manager.request
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import f.k.a.o
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * 运营弹窗
 */
class XThemeOperationDialog : XThemeOperationBaseDialog<XthemeDialogOperationBinding>() {

    /**
     * Content width in pixels, computed in initView as screen width minus dialogMargin; it stays 0
     * before then, and every image height is scaled from it.
     */
    var dialogWidth = 0

    //是否是H5自定义弹窗
    var isH5WebDialog = false

    /**
     * Set only by initH5 for the "custom" type; the refreshWebDialog observer reloads it while the
     * page is still open.
     */
    var webFragment: WebBaseFragment? = null

    //计算高度时的比例
    var heightRatio = 1f

    //运营弹窗对话框左右间距
    var dialogMargin = 50.dpToPx()

    //运营弹窗底部，居中
    var dialogGravity = Gravity.CENTER

    /**
     * Only bottom dialogs (positionType 2) get an enter animation, and H5 bottom dialogs use the
     * second style; every other position returns -1.
     */
    override fun getAnimation(): Int {
        return if (operationData?.positionType == 2) {//底部
            if (isH5WebDialog) R.style.XThemePopBottomAnimation2 else R.style.XThemePopBottomAnimation
        } else -1
    }

    override fun getGravity(): Int {
        return dialogGravity
    }

    override fun getLayoutId() = R.layout.xtheme_dialog_operation

    override fun hideBackgroundShadow(): Boolean {
        // The backdrop shadow is hidden when a mask image is given, since ivBg draws that mask
        // instead, and for routers, which show no content of their own.
        return !operationData?.maskImage.isNullOrBlank() || operationData?.type == "router"
    }

    override fun initListener() {
    }

    override fun initView() {
        binding.ivBg.loadImage(operationData?.maskImage)
        // Bottom and custom dialogs span the full width, so the margin is zeroed before
        // dialogWidth is derived; bottom ones also lose clContent's top constraint so it rests
        // against the bottom of clRoot.
        if (operationData?.positionType == 2 || operationData?.type == "custom") {
            dialogMargin = 0
            ConstraintSet().apply {
                clone(binding.clRoot)
                if (operationData?.positionType == 2) {
                    clear(binding.clContent.id, ConstraintSet.TOP)
                }
                setMargin(binding.clContent.id, ConstraintSet.START, 0)
                setMargin(binding.clContent.id, ConstraintSet.END, 0)
                applyTo(binding.clRoot)
            }
        }
        // Example: 1080 px screen, 50dp margin at density 3 gives 150 px, so dialogWidth is 930;
        // with margin 0 it is 1080.
        dialogWidth = requireContext().screenWidth() - dialogMargin
        operationData?.let {
            showDynamic(it.dynamicList)
            // With no operation data there is nothing to show, so the dialog dismisses at once.
            handleData(it)
        } ?: let { dismissAllowingStateLoss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Gravity is fixed from positionType when the dialog is created: 2 means bottom, anything
        // else means center.
        super.onCreate(savedInstanceState)
        Log.d("OperationCustomDialog", "onCreate")
        //是否需要底部显示
        dialogGravity = if (operationData?.positionType == 2) {
            Gravity.BOTTOM
        } else Gravity.CENTER
    }

    override fun showDialog(activity: AppCompatActivity) {
        // The image URL is resolved only for the three single-image types and is used just for the
        // debug logs below.
        val imageUrl = when (operationData?.type) {
            "single_image_two_button" -> operationData?.singleImageTwoButtonModuleVo?.imageUrl
            "single_image_button" -> operationData?.singleImageButtonModuleVo?.imageUrl
            "single_image" -> operationData?.singleImageModuleVo?.imageUrl
            else -> null
        }
        debugLog("showDialog imageUrl= $imageUrl", "glidePreload")
        val pageCode = (activity as? IActivityPoint)?.getPageCode()
        debugLog(
            "showDialog show($activity) imageUrl= $imageUrl, pageCode=$pageCode, showCurrentPageCode=$showCurrentPageCode",
            "glidePreload"
        )
        // The dialog is shown first and checked afterwards. pageCode is null when the activity
        // does not implement IActivityPoint, so such a dialog closes unless showCurrentPageCode is
        // null as well.
        super.showDialog(activity)
        //当前页面与弹窗所属页面不一致时关闭
        if (showCurrentPageCode != pageCode) {
            dismissDialog()
        }
    }

    override fun cancelable() = false

    override fun fitsSystemWindows() = false

    override fun getHeight() = -1

    private fun handleData(data: XThemeOperationBean) {
        //显示关闭按钮，非自定义弹窗
        if (data.showCloseButton == 1 && data.type != "custom") {
            when (data.closeButtonPosition) {
                1 -> if (data.positionType != 2) initClose(binding.ivCloseBottom, data)
                2 -> initClose(binding.ivCloseTop, data)
                3 -> initClose(binding.ivCloseTopIn, data)
            }
        }

        //曝光埋点
        XThemeTrackUtil.resourceShow(operationData?.id, "弹窗", operationData?.title,
            operationData?.positionType.toString(), operationData?.resourceId,
            params = operationData?.extraTrackMap)
        // An unknown type dismisses, but a known type with a null module keeps the dialog open
        // with an empty container, because each init function returns without adding views.
        when (data.type) {
            "text" -> initText(data.textModuleVo)
            "single_image_button" -> initImage(data.singleImageButtonModuleVo)
            "single_image_two_button" -> initImage(data.singleImageTwoButtonModuleVo, true)
            "single_image" -> initImage(data.singleImageModuleVo)
            "mul_image_across" -> initMulImage(data.mulImageAcrossModuleVo, true)
            "mul_image_vertical" -> initMulImage(data.mulImageVerticalModuleVo, false)
            "custom" -> {
                // A custom dialog needs a protocol URL beginning with "http"; otherwise a message
                // is shown through o.i and the dialog dismisses.
                if (data.customModuleVo?.protocolUrl?.startsWith("http") == true) {
                    initH5(data.customModuleVo)
                } else {
                    o.i("运营弹窗：自定义协议配置错，协议要以http开头")
                    dismissAllowingStateLoss()
                }
            }

            "router" -> {//路由
                // A router dialog navigates right away and then applies its after-mark, so any
                // non-zero mark dismisses it.
                val protocolUrl = operationData?.routerModuleVo?.protocolUrl
                XThemeManger.mProxy?.navigationRouter(protocolUrl)
                handleProtocolAfterEvent(data.routerModuleVo?.protocolAfterMark)
                // Shown only in dev builds, as a warning about how the route is configured.
                if (protocolUrl.isWebDialog() && XBaseConfig.isDev) {
                    o.i("运营弹窗：WebDialog路由协议，请配置成自定义运营弹窗，否则影响弹窗顺序")
                }
            }

            else -> dismissAllowingStateLoss()
        }
    }

    /**
     * 关闭按钮
     */
    private fun initClose(ivClose: ImageView, data: XThemeOperationBean) {
        // The click is tracked, then closeProtocolUrl runs with closeAfterMark; a null URL leads
        // straight to the after-event.
        ivClose.setSingleClick {
            //关闭按钮埋点
            XThemeTrackUtil.resourceClose(operationData?.id, "弹窗", operationData?.title,
                operationData?.positionType.toString(), operationData?.resourceId,
                params = operationData?.extraTrackMap)
            handleProtocolEvent(data.closeProtocolUrl, data.closeAfterMark)
        }
        //显示关闭按钮时间
        lifecycleScope.launch(block = XThemeOperationDialogInitCloseClosure1x2(data, ivClose))
        // Auto close runs only when autoCloseMark is greater than 0, and null counts as 0. Both
        // jobs run in lifecycleScope, so they are cancelled together with the dialog.
        if ((data.autoCloseMark ?: 0) > 0) {//自动关闭
            lifecycleScope.launch(block = XThemeOperationDialogInitCloseClosure1x3(data, this))
        }
    }

    /**
     * Nothing is added without a countdown bean, when countdownFlag is not "1", or when the end
     * time has already passed.
     */
    private fun initCountDown() {
        val operationCountDown = operationData?.countDownRes ?: return
        val endTime = TimeUtil.stringToMillis2(operationCountDown.countdownEndTime)
        val duration = endTime - System.currentTimeMillis()
        if (operationCountDown.countdownFlag != "1" || duration <= 0) return
        // The configured margin is divided by heightRatio. Example: image size [750, 1000] at
        // width 930 is drawn 1240 high, so heightRatio is about 0.806, and 20dp (60 px) becomes
        // about 74 px.
        val margin = (operationCountDown.countdownBottomMargin ?: 0).dpToPx() / heightRatio
        // Full width and wrapped height, pinned to the bottom of the image container.
        val lp = FrameLayout.LayoutParams(-1, -2)
        lp.gravity = Gravity.BOTTOM
        lp.bottomMargin = margin.toInt()
        val bg = GradientDrawable().apply {
            cornerRadius = 4f.dpToPx()
            // The fallback color has alpha 00, so number boxes stay transparent when no color is
            // configured.
            setColor(ColorUtil.parseColor(operationCountDown.countdownNumBgColor, "#00ffffff"))
        }
        val titleColor = ColorUtil.parseColor(operationCountDown.countdownTitleColor)
        val textColor = ColorUtil.parseColor(operationCountDown.countdownTextColor)
        val numColor = ColorUtil.parseColor(operationCountDown.countdownNumColor)
        val cdBinding = XthemeItemOperationCountDownBinding.inflate(layoutInflater)
        cdBinding.tvTitle.text = operationCountDown.countdownTitle
        cdBinding.tvTitle.setTextColor(titleColor)
        listOf(cdBinding.tvDay, cdBinding.tvColon1, cdBinding.tvColon2)
            .forEach { it.setTextColor(textColor) }
        listOf(cdBinding.tvHour, cdBinding.tvMinute, cdBinding.tvSecond).forEach {
            // The same GradientDrawable instance backs all three number boxes.
            it.background = bg
            it.setTextColor(numColor)
        }
        // Seconds are derived as (ms + 1000) / 1000, so 2500 ms gives 3. When it finishes,
        // countDownAfterEvent 2 removes every operation dialog from the activity, refreshData is
        // posted with dialogPageCode, and the row is hidden.
        TimeUtil.countDown((duration + 1000) / 1000, XThemeOperationDialogInitCountDownItemBindingClosure1x1x3(cdBinding), {
            if (operationData?.countDownAfterEvent == 2) {
                (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
            }
            LiveEventBus.get<String>("refreshData").post(dialogPageCode)
            cdBinding.llRoot.visibility = View.GONE
        }, lifecycleScope)
        // Added after the image view, so it draws above the image along the bottom edge.
        binding.fragmentContainer.addView(cdBinding.root, lp)
    }

    private fun initH5(data: XThemeOperationCommonBean?) {
        // With no protocol URL there is nothing to load, so the dialog dismisses before any view
        // is inflated.
        if (data?.protocolUrl.isNull()) {
            dismissAllowingStateLoss()
            return
        }
        isH5WebDialog = true
        // Both containers switch to full height (-1) so the web page fills the dialog.
        binding.clContent.layoutParams.height = -1
        binding.fragmentContainer.layoutParams.height = -1
        val webBinding = XthemeItemOperationH5Binding.inflate(layoutInflater)
        binding.fragmentContainer.addView(webBinding.root)
        // Shared by the close callback and the refresh observer; once the page has closed, refresh
        // requests are ignored.
        var isWebFinish = false
        webFragment = WebBaseFragment().apply {
            webCallback = object : WebCallback {
                override fun onReceivedTitle(title: String?) {

                }

                override fun initView(webView: WebView) {
                    webView.setBackgroundColor(Color.TRANSPARENT)
                }

                override fun interceptBack(canBack: Boolean) {

                }

                override fun onReceivedError(
                    webView: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    // On a load error the web view is destroyed and the dialog dismisses; the
                    // message appears only in dev builds.
                    webView?.destroy()
                    dismissAllowingStateLoss()
                    if (XBaseConfig.isDev) {
                        o.i("自定义弹窗，路由协议配置错误")
                    }
                }
                override fun onCloseWeb(webView: WebView) {
                    // The flag is set before the broadcast, so this dialog's own observer skips
                    // the refresh while any other open H5 dialog reloads.
                    isWebFinish = true
                    LiveEventBus.get<String>("refreshWebDialog").post("1")
                    handleProtocolAfterEvent(operationData?.closeAfterMark)
                }
            }
            // The page URL carries extraTrackMap as extra parameters; a null URL becomes an empty
            // string before addParams.
            arguments = bundleOf("url" to data?.protocolUrl.orEmpty().addParams(operationData?.extraTrackMap?.toMutableMap()))
        }
        //收到刷新通知时，未关闭的h5弹窗刷新页面
        LiveEventBus.get("refreshWebDialog", String::class.java).observe(this) {
            // Observed with this dialog as lifecycle owner, so events reach it only while it is
            // active.
            if (!isWebFinish) {
                webFragment?.requestH5Refresh()
            }
        }
        // The fragment is committed only while the host activity is alive; otherwise the container
        // stays empty.
        if (activity?.isDestroyed == false) {
            childFragmentManager.beginTransaction().let {
                it.replace(
                    webBinding.fragmentContainer.id,
                    webFragment!!,
                )
                it.commit()
            }
        }
    }

    /**
     * 单图片
     */
    private fun initImage(
        data: XThemeOperationCommonBean?,
        isTwoBtn: Boolean = false,
    ) {
        // Returns without adding a view, leaving fragmentContainer empty, when the module is
        // missing.
        if (data == null) return
        val imageBinding = XthemeItemOperationImageBinding.inflate(layoutInflater)
        // Height is scaled from the size decoded from the URL: second element over first times
        // dialogWidth. Example: [750, 1000] at 930 gives 1240 and heightRatio 1000 / 1240. With no
        // URL it falls back to -2.
        imageBinding.image.layoutParams.height = data.imageUrl?.let { imageUrl ->
            val imgSize = imageUrl.decodeArray()
            (dialogWidth * imgSize[1] / imgSize[0]).also {
                heightRatio = imgSize[1] * 1.0f / it
            }
        } ?: -2
        imageBinding.image.setParameter(data.imageUrl, data.protocolLoginFlag,
            data.protocolUrl, data.protocolAfterMark, data.afterProtocolUrl)
        // The two-button layout uses the btn1 and btn2 fields; otherwise only the left button is
        // set, from the single-button fields.
        if (isTwoBtn) {
            imageBinding.ivLeftBtn.setUrlHeight(data.btnImage1Url)
            imageBinding.ivLeftBtn.setParameter(data.btnImage1Url, data.protocolLoginFlag,
                data.btnProtocol1Url, data.btn1protocolAfterMark, data.btn1AfterProtocolUrl)
            imageBinding.ivRightBtn.setUrlHeight(data.btnImage2Url)
            imageBinding.ivRightBtn.setParameter(data.btnImage2Url, data.protocolLoginFlag,
                data.btnProtocol2Url, data.btn2protocolAfterMark, data.btn2AfterProtocolUrl)
        } else {
            imageBinding.ivLeftBtn.setUrlHeight(data.btnImageUrl)
            imageBinding.ivLeftBtn.setParameter(data.btnImageUrl, data.protocolLoginFlag,
                data.btnProtocolUrl, data.btnProtocolAfterMark, data.btnAfterProtocolUrl)
        }
        binding.fragmentContainer.addView(imageBinding.root)
        // Runs last because its bottom margin depends on heightRatio set above.
        initCountDown()
    }

    /**
     * 多图片
     */
    private fun initMulImage(imageList: XThemeOperationImageListBean?, isAcross: Boolean) {
        if (imageList == null) return
        val recyclerView = RecyclerView(requireContext())
        val vhLayout = if (isAcross) R.layout.xtheme_item_operation_across
        else R.layout.xtheme_item_operation_vertical
        // Across items each take the full width; vertical items share it, so 930 split over 3 is
        // 310. A null or empty list counts as 1 to avoid dividing by zero.
        val width = if (isAcross) dialogWidth else dialogWidth / (imageList.list?.size?.takeIf { it > 0 } ?: 1)
        val operationAdapter = XThemeOperationAdapter(vhLayout, width, imageList.list?.toMutableList())
        // Item clicks are tracked and follow the same login and protocol path as the image
        // buttons.
        operationAdapter.setOnItemClickListener { _, _, position ->
            val data = operationAdapter.getItem(position)
            //资源位点击埋点
            XThemeTrackUtil.resourceClick(operationData?.id, "弹窗", operationData?.title,
                operationData?.positionType.toString(), operationData?.resourceId,
                params = operationData?.extraTrackMap)
            handleClickEvent(data.protocolLoginFlag, data.protocolUrl, data.protocolAfterMark,
                data.afterProtocolUrl)
        }
        recyclerView.adapter = operationAdapter
        //横向样式用线性布局，纵向样式按图片数量分列
        val layoutManager = if (isAcross) {
            LinearLayoutManager(recyclerView.context)
        } else {
            // The span equals the item count, so all vertical items sit in one row.
            GridLayoutManager(recyclerView.context, imageList.list?.size?.takeIf { it > 0 } ?: 1)
        }
        recyclerView.layoutManager = layoutManager
        val bgImage = imageList.bgImage
        // With a background image the list height follows its aspect ratio at dialogWidth;
        // otherwise it wraps its content.
        val height = if (bgImage.isNullOrBlank()) {
            -2
        } else {
            val imgSize = bgImage.decodeArray()
            dialogWidth * imgSize[1] / imgSize[0]
        }
        recyclerView.layoutParams = FrameLayout.LayoutParams(-1, height)
        recyclerView.loadBgDrawable(imageList.bgImage)
        binding.fragmentContainer.addView(recyclerView)
    }

    /**
     * 文本弹窗
     */
    private fun initText(data: XThemeOperationCommonBean?) {
        if (data == null) return
        val txtBinding = XthemeItemOperationTextBinding.inflate(layoutInflater)
        txtBinding.tvTitle.setHtmlText(data.textTitle)
        // LinkMovementMethod makes links in the HTML content clickable, and the transparent
        // highlight hides the tap flash.
        txtBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        txtBinding.tvContent.highlightColor = Color.TRANSPARENT
        txtBinding.tvContent.setHtmlText(data.textContent)
        txtBinding.ivLeftBtn.setUrlHeight(data.btnImage1Url)
        txtBinding.ivLeftBtn.setParameter(data.btnImage1Url, data.protocolLoginFlag,
            data.btnProtocol1Url, data.btn1protocolAfterMark, data.btn1AfterProtocolUrl)
        txtBinding.ivRightBtn.setUrlHeight(data.btnImage2Url)
        txtBinding.ivRightBtn.setParameter(data.btnImage2Url, data.protocolLoginFlag,
            data.btnProtocol2Url, data.btn2protocolAfterMark, data.btn2AfterProtocolUrl)
        // imageUrl serves as the text card's background here, not as a picture.
        txtBinding.clRoot.loadBgDrawable(data.imageUrl)
        binding.fragmentContainer.addView(txtBinding.root)
    }

    /**
     * 设置参数
     */
    private fun CommonImageView.setParameter(
        imageUrl: String?,
        loginFlag: String?,
        protocolUrl: String?,
        type: Int?,
        afterUrl: String?,
    ) {
        // A blank URL hides the view, but its click handler is still attached.
        visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        bindLifecycleOwner(this@XThemeOperationDialog)
        loadImage(imageUrl)
        setSingleClick {
            //资源位点击埋点
            XThemeTrackUtil.resourceClick(operationData?.id, "弹窗", operationData?.title,
                operationData?.positionType.toString(), operationData?.resourceId,
                params = operationData?.extraTrackMap)
            handleClickEvent(loginFlag, protocolUrl, type, afterUrl)
        }
    }

    /**
     * 动态图，有数据时显示第一张并隐藏内容区
     */
    internal fun showDynamic(dynamicList: List<String>?) {
        if (!dynamicList.isNullOrEmpty()) {
            binding.ivDynamic.visibility = View.VISIBLE
            binding.clContent.visibility = View.GONE
            val url = dynamicList[0]
            binding.ivDynamic.setUrlHeight(url)
            // The load callback receives a copy of the whole URL list together with this dialog.
            binding.ivDynamic.loadImage(url, 1, callback = XThemeOperationDialogShowDynamicClosure(dynamicList.toMutableList(), this))
        } else {
            binding.ivDynamic.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
        }
    }

    /**
     * 处理点击事件
     */
    private fun handleClickEvent(
        loginFlag: String?,
        protocolUrl: String?,
        type: Int?,
        afterUrl: String?,
    ) {
        // A login-only action sends a logged-out user to login, and the protocol is not run.
        if (loginFlag == "1" && !XThemeManger.isLogin()) {
            XThemeManger.mProxy?.jumpRouterLogin()
            return
        }
        handleProtocolEvent(protocolUrl, type, afterUrl)
    }

    /**
     * 处理弹窗后事件
     */
    private fun handleProtocolAfterEvent(type: Int? = 0) {
        // Any mark other than 0 dismisses, null included; 0 keeps the dialog open. The manager
        // receives the mark in both cases.
        if (type != 0) {
            dismissAllowingStateLoss()
        }
        XThemeDialogManager.handleCloseAfterMark(activity, dialogPageCode, type)
    }

    private fun handleProtocolEvent(url: String?, type: Int?, afterUrl: String? = null) {
        if (url?.startsWith("http") == true || url?.startsWith("https") == true) {
            // A URL of the dialog-fetch endpoint requests new operation dialogs and hands them to
            // the activity; a failure or null data falls back to the after-event.
            if (url.contains("api/dialogNew/v2/getDialog")) {//网络请求路由
                // Without an XThemeBaseActivity host the request is skipped silently.
                val activity = activity as? XThemeBaseActivity<*, *> ?: return
                XThemeRequest.getOperationDialog(url).request(
                    viewModelDialog,
                    onFailed = { handleProtocolAfterEvent(type) },
                    onSuccess = { data ->
                        if (data != null) {
                            data.handleDialogList(dialogPageCode)
                            activity.handleOperationDialogData(data)
                        } else {
                            handleProtocolAfterEvent(type)
                        }
                    },
                )
            } else {//H5
                // afterUrl is Base64-encoded without line breaks and then URL-encoded so it can
                // travel as one query value.
                val b64Url = URLEncoder.encode(Base64.encodeToString((afterUrl.orEmpty()).toByteArray(), Base64.NO_WRAP), "UTF-8")
                //拼接页面链接
                val realUrl = "$url&dialogId=${operationData?.id}&afterProtocolUrl=$b64Url"
                //处理点击事件
                XThemeRequest.requestOperationProtocol(realUrl).request(
                    viewModelDialog,
                    onFailed = { handleProtocolAfterEvent(type) },
                    onSuccess = { data ->
                        o.i(data?.message)
                        handleProtocolEvent(data?.protocolUrl, type)
                    },
                )
            }
        } else if (url.isNull()) {
            // A null URL only applies the after-mark.
            handleProtocolAfterEvent(type)
        } else {
            // Any other string is treated as a route; the after-event runs only when navigation
            // reports success, so a failed route leaves the dialog open.
            XThemeManger.mProxy?.navigationRouter(url) { success, _ ->
                if (success == true) {
                    handleProtocolAfterEvent(type)
                }
            }
        }
    }

    companion object {
        //弹窗层级
        var DIALOG_LEVEL: Int = 2147473647
    }
}
