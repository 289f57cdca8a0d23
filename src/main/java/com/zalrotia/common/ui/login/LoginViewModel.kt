/*
 * Backs the login screen, holding the phone and code entered, the agreement and input-complete
 * flags, and LiveData that the screen observes for results. Requesting an SMS code sets
 * canStartTimeDown, which startSendSmCodeTimeDown reads to start a 60-step countdown; remainTime
 * lets an unfinished countdown resume. checkUserAccount is the entry to login: it asks the server
 * for loginFlag, then runs SMS, one-key or WeChat login, first showing a confirm dialog when the
 * flag is "2". Each login path publishes a UserLoginTokenBean to tokenBeanData.
 */
package com.zalrotia.common.ui.login

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.bean.UserLoginTokenBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.TimeUtil
import com.cyvozo.component.dialog.XThemeCommonDialog
import f.k.a.o
import kotlinx.coroutines.Job

class LoginViewModel(application: Application) : MBBaseViewModel(application) {
    /**
     * Non-null while a fresh countdown runs; the guard in startSendSmCodeTimeDown uses it so a
     * second one isn't started.
     */
    var timeDownJob: Job? = null

    val tokenBeanData = MutableLiveData<UserLoginTokenBean>()//保存用户信息
    val sendCodeData = MutableLiveData<Any>()//发送验证码

    var phone= ObservableField<String>()
    var code= ObservableField<String>()

    var checked= ObservableField<Boolean>(false)//当前是否已同意服务协议
    var enabled= ObservableField<Boolean>(false)//用户输入是否完整

    /**
     * Set only after a code is sent successfully, and cleared when either countdown finishes.
     */
    var canStartTimeDown = false//能否开始验证码倒计时
    /**
     * Read by the resume branch of startSendSmCodeTimeDown and zeroed when that countdown
     * finishes.
     */
    var remainTime: Long = 0 //是否剩余倒计时时间未完成

    var getYmTokenSuccess = ObservableField<Boolean>(false)//是否一键登录获取token成功
    var fragmentName = MutableLiveData<String>()//授权页面上显示的页面名称
    /**
     * 获取短信登录验证码
     */
    fun sendSmsCode(sendType: String? = null) {
        // The phone is read at call time. The flag is set before sendCodeData is published, so an
        // observer that reacts by starting the countdown already sees it set.
        Request.getSmsLoginCode(phone.get()).request(
            this,
            showLoading = false,
            showToast = false,
            error = LoginViewModelSendSmsCodeClosure,
            successForData = {
                canStartTimeDown = true
                sendCodeData.value = it
                o.i("验证码已发送")
            }
        )
    }

    fun ymOneKeyLogin(token: String) {
        // On error a bean marked isFailed is published so observers can tell failure from success,
        // and fragmentName switches to the SMS code page.
        Request.ymOneKeyLogin(token).request(this, showLoading = false, showToast = false, error = {
            if (!it.handlered) o.i(it.message)
            val bean=UserLoginTokenBean()
            bean.isFailed=true
            tokenBeanData.value=bean
            getYmTokenSuccess.set(false)
            fragmentName.value="验证码"
        }
            ,successForData ={bean:UserLoginTokenBean ->
                if(bean!=null) {
                    tokenBeanData.value=bean
                }
            })
    }


    //判断标记位是2弹框提示，否则完成登录.type:1短信 2一键登录 3微信登录
    fun checkUserAccount(content:String="",type:String,block: (() -> Unit)? = null) {
        // No error handler is given, so if the check fails no login is attempted.
        Request.checkUserAccount(content,type).request(this, showLoading = false, showToast = false,
            successForData = {
                val loginFlag = it?.loginFlag
                if (loginFlag == "2") {
                    // The dialog can't be dismissed by cancelling, so the user must press one of
                    // its two buttons.
                    XThemeCommonDialog.newInstance("确认登录","您当前正在更换设备登录，确认后登录本设备，其他已登录的设备可能被登出","取消","确认", cancelable = false)
                        .setBtnBlock {
                            // Only "rightOrDown" starts the login; any other button value does
                            // nothing.
                            when(it){
                                "rightOrDown"->{
                                    // A type other than "1", "2" or "3" matches no branch and does
                                    // nothing.
                                    when(type){
                                        "1"->{ doLoginBySms() }//短信登录
                                        "2"->{ ymOneKeyLogin(content) }//一键登录
                                        "3"->{ doLoginByWechat(content) }//微信登录
                                    }
                                }
                                else->{}
                            }
                        }
                        .showDialog()
                    // This runs as soon as the dialog is shown, not after the user presses a
                    // button.
                    block?.invoke()
                } else {
                    when(type){
                        "1"->{ doLoginBySms() }//短信登录
                        "2"->{ ymOneKeyLogin(content) }//一键登录
                        "3"->{ doLoginByWechat(content) }//微信登录
                    }
                }
            }
        )
    }

    /**
     * 短信登录
     */
    private fun doLoginBySms(userPhone: String? = phone.get(), smsCode: String? = code.get()) {
        // With no arguments, as checkUserAccount calls it, the phone and code are read from the
        // bound fields at call time.
        Request.doLoginBySms(userPhone, smsCode).request(this, showLoading = false, showToast = false, error = {
            if (!it.handlered) o.i(it.message)
        }
            ,successForData ={bean:UserLoginTokenBean ->
            if(bean!=null) {
                tokenBeanData.value=bean
            }
        })
    }

    /**
     * 微信登录
     */
    fun doLoginByWechat(wechatCode: String) {
        Request.doLoginByWechat(wechatCode).request(this, showLoading = false, showToast = false, error = LoginViewModelDoLoginByWechatClosure
            ,successForData ={bean:UserLoginTokenBean ->
                if(bean!=null) {
                    tokenBeanData.value=bean
                }
            })
    }

    /**
     * 点击再次获取验证码倒计时
     * 若不能开始新的倒计时且有剩余倒计时时间，就会继续倒计时
     */
    fun startSendSmCodeTimeDown(lifeScope: LifecycleCoroutineScope, onTick: (Long.() -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        // For example, right after a successful send with no job running, a countdown from 60
        // starts.
        if (timeDownJob == null && canStartTimeDown) {
            timeDownJob = TimeUtil.countDown(60, LoginViewModelStartSendSmCodeTimeDownClosure(onTick, this), {
                // Clearing the job and the flag lets the next successful send start a new
                // countdown.
                timeDownJob?.cancel()
                timeDownJob = null
                canStartTimeDown = false
                onFinish?.invoke()
            }, lifeScope)
        } else {
            if (remainTime > 0) {
                // Resumes from remainTime, for example from 25, when a new countdown can't start;
                // zeroing remainTime at the end stops a later call from resuming again.
                TimeUtil.countDown(remainTime, LoginViewModelStartSendSmCodeTimeDownClosure3(onTick, this), {
                    timeDownJob?.cancel()
                    timeDownJob = null
                    remainTime = 0
                    canStartTimeDown = false
                    onFinish?.invoke()
                }, lifeScope)
            }
        }

    }

}
