package com.zalrotia.common.ui.login

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.zalrotia.common.base.MBBaseDialogFragment
import com.zalrotia.common.bean.UserInfo
import com.zalrotia.common.databinding.ActivityLoginBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserDataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.util.WechatUtil
import com.zalrotia.freehappy.R
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.analytics.sdk.AnalysisManager
import com.xy.track.TrackManager
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 登录弹窗（路由 /app/LoginActivity）：微信登录、手机号一键登录、短信验证码登录
 */
@Route(path = "/app/LoginActivity")
class LoginDialog : MBBaseDialogFragment<ActivityLoginBinding, LoginViewModel>() {

    /** 一键登录 SDK */
    var verifyHelper: PhoneNumberAuthHelper? = null

    /** 一键登录授权页上的视图 */
    var ymLoginView: View? = null
    var ymLoginNum: View? = null
    var checkBox: View? = null

    /** 等待授权页布局挂载的任务 */
    var job: Job? = null

    /** 隐私协议确认弹窗 */
    var loginTipsDialog: XThemeCommonDialog? = null

    /** 一键登录授权页按钮点击回传的数据 */
    class UIClickBean {
        var isChecked: Boolean = false
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getPageName() = "登录"

    override fun initView() {
        super.initView()
        binding.viewModel = viewModelDialog
        viewModelDialog.fragmentName.value = "登录"
        setPolicyChecked(viewModelDialog.checked.get() == true)
        showSmLoginPage(false)
        binding.tvLoginContent.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = agreementText()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun initListener() {
        binding.imgCloseLogin.setSingleClick { dismissAllowingStateLoss() }
        binding.imgLoginWeChat.setSingleClick {
            if (viewModelDialog.checked.get() == true) {
                WechatUtil.login()
            } else {
                showLoginTipsDialog(requireActivity(), "wx")
            }
        }
        binding.imgLoginPhone.setSingleClick { setOneKeyLoginView() }
        binding.policyBox.setSingleClick { setPolicyChecked(viewModelDialog.checked.get() != true) }
        smLoginPageClickEvent()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.tokenBeanData.observe(this) { bean ->
            if (bean.isFailed == true) return@observe
            loginSuccess(bean.appUser ?: UserInfo(), bean.uaToken, bean.loginWay)
        }
        viewModelDialog.sendCodeData.observe(this) {
            viewModelDialog.startSendSmCodeTimeDown(
                lifecycleScope,
                LoginDialogInitViewObservableClosure2x1(this),
                LoginDialogInitViewObservableClosure2x2(this)
            )
        }
        viewModelDialog.fragmentName.observe(this) {
            if (it == "验证码") showSmLoginPage(true)
        }
        LiveEventBus.get<String>("wechatCode").observe(this) { code ->
            if (!code.isNullOrBlank()) viewModelDialog.checkUserAccount(code, "3")
        }
    }

    private fun setPolicyChecked(checked: Boolean) {
        viewModelDialog.checked.set(checked)
        binding.policyBox.isSelected = checked
        binding.policyBox.setImageResource(if (checked) R.drawable.ic_login_box_select else R.drawable.ic_login_box_unselect)
    }

    private fun showSmLoginPage(show: Boolean) {
        binding.clLoginMain.visibility = if (show) View.GONE else View.VISIBLE
        binding.clSmsLoginRoot.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 短信登录页的点击事件
     */
    private fun smLoginPageClickEvent() {
        binding.imgSmBack.setSingleClick { showSmLoginPage(false) }
        binding.imgClear.setSingleClick { viewModelDialog.phone.set("") }
        binding.sendCodeButton.setSingleClick { viewModelDialog.sendSmsCode() }
        binding.btnSmLogin.setSingleClick {
            val phone = viewModelDialog.phone.get().orEmpty()
            if (viewModelDialog.checked.get() == true) {
                viewModelDialog.checkUserAccount(phone, "1")
            } else {
                createLoginTipsDialog().setBtnBlock {
                    LoginDialogSmLoginPageClickEventClosure4x1x1(this, phone).invoke(it == "rightOrDown")
                }.showDialog(this)
            }
        }
    }

    /**
     * 手机号一键登录：取号成功后校验账号并登录，失败时转到短信验证码登录
     */
    private fun setOneKeyLoginView() {
        val helper = PhoneNumberAuthHelper.getInstance(requireContext(), object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val tokenRet = TokenRet.fromJson(ret)
                if (tokenRet.code == ResultCode.CODE_SUCCESS) {
                    viewModelDialog.getYmTokenSuccess.set(true)
                    viewModelDialog.checkUserAccount(
                        tokenRet.token.orEmpty(), "2", LoginDialogSetOneKeyLoginViewOnTokenSuccessClosure1x1x1(this@LoginDialog)
                    )
                }
            }

            override fun onTokenFailed(ret: String) {
                viewModelDialog.getYmTokenSuccess.set(false)
                verifyHelper?.quitLoginPage()
                viewModelDialog.fragmentName.value = "验证码"
            }
        })
        verifyHelper = helper
        helper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder().setLayout(R.layout.fragment_one_key_login, object : AbstractPnsViewDelegate() {
                override fun onViewCreated(view: View) {
                    job?.cancel()
                    job = lifecycleScope.launch {
                        val closure = LoginDialogSetOneKeyLoginViewOnViewCreatedClosure2x1x1(view, this@LoginDialog)
                        while (isActive) {
                            closure()
                            delay(100)
                        }
                    }
                }
            }).build()
        )
        helper.setUIClickListener { code, _, jsonString ->
            if (code == ResultCode.CODE_ERROR_USER_LOGIN_BTN) {
                lifecycleScope.launch(block = LoginDialogSetOneKeyLoginViewClosure2x2x1(code, jsonString.orEmpty(), this))
            }
        }
        helper.getLoginToken(requireContext(), 5000)
    }

    /**
     * 未勾选隐私政策时提示用户同意
     */
    fun showLoginTipsDialog(activity: Activity, type: String) {
        loginTipsDialog = createLoginTipsDialog().setBtnBlock {
            LoginDialogShowLoginTipsDialogClosure1x1(type, this).invoke(it == "rightOrDown")
        }
        loginTipsDialog?.showDialog(activity as? LifecycleOwner)
    }

    private fun createLoginTipsDialog() = XThemeCommonDialog.newInstance(
        "温馨提示", getString(R.string.login_tips_content), "不同意", "同意并登录", cancelable = false
    )

    private fun agreementText(): SpannableStringBuilder {
        val content = getString(R.string.login_agreement)
        val spanned = SpannableStringBuilder(content)
        listOf("《用户协议》" to { XThemeAgreementManager.getUserAgreement() },
            "《隐私政策》" to { XThemeAgreementManager.getPrivacyPolicyAgreement() }).forEach { (title, router) ->
            val start = content.indexOf(title)
            if (start < 0) return@forEach
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    router()?.navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = R.color.link_text_color.resourceColor()
                    ds.isUnderlineText = false
                }
            }, start, start + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanned
    }

    /**
     * 登录成功：保存用户信息与token，通知登录成功，打开登录前要去的页面
     */
    private fun loginSuccess(user: UserInfo, uaToken: String?, loginWay: Int?) {
        if (!uaToken.isNullOrEmpty()) user.uaToken = uaToken
        UserDataStoreManager.update()
        UserManager.updateUserInfo(user)
        TrackManager.loginTrack((loginWay ?: user.loginType).toString())
        AnalysisManager.getInstance().updateUserId(user.id.toString())
        verifyHelper?.quitLoginPage()
        LiveEventBusKey.LOGIN_SUCCESS.getBoolean().post(true)
        arguments?.getString("routerUrl")?.takeIf { it.isNotBlank() }?.navigation()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        job?.cancel()
        job = null
        super.onDestroyView()
    }
}
