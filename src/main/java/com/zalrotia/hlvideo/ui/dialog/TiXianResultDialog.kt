/*
 * Shows a non-cancelable, centered, full-height dialog with a withdrawal result. newInstance puts
 * the bean into the arguments as a JSON string. initListener parses it back, shows the amount,
 * restyles the dialog for pay type 1, and picks the status badge and confirm text from
 * withdrawalStatus. Confirm opens the bean's link, if it has one, and then dismisses. initView
 * separately fills in the user's name and avatar and loads a feed ad into the container.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogTixianRmbBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick

/**
 * 提现弹窗
 */
class TiXianResultDialog:MBBaseDialog<DialogTixianRmbBinding>() {

    /**
     * Assigned only in initListener from the JSON argument; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean:DynamicDataBean

    override fun getLayoutId(): Int {
        return R.layout.dialog_tixian_rmb
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.tvUserName.text = UserManager.getUserInfo().userName
        binding.ivHead.loadCircleCrop(UserManager.getUserInfo().headerImage)

        showAd()
    }

    private fun showAd(){
        // The ad width is the screen width in dp minus 94; for example, a 360 dp screen gives a
        // 266 dp ad.
        val adWidth = requireActivity().getScreenWidthDp().toInt() - 94

        AdManager.showFeedAd(this.requireActivity(),
            binding.adContainer, "提现成功弹窗--信息流广告",adWidth)
    }

    override fun initListener() {
        // Missing arguments fall back to an empty JSON object, so parsing gives a bean with
        // default field values instead of failing.
        val jsonString = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(jsonString, DynamicDataBean::class.java)

        binding.btnClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        binding.tvCashQuantity.text = bean.cashQuantity.format2F()

        // Only cashPayType 1 changes visibility and backgrounds here; any other value keeps the
        // layout's initial state.
        if (bean.cashPayType == 1){
            //微信提现
            binding.tvNameZfb.visibility = View.GONE
            binding.tvNameWx.visibility = View.VISIBLE
            binding.vZfb.visibility = View.GONE
            binding.vWx.visibility = View.VISIBLE
            binding.btnConfirm.setBackgroundResource(R.drawable.shape_btn_tx_wx)
            binding.dialogBg.setBackgroundResource(R.drawable.bg_tixian_dialog_wx)
        }

        //提现状态
        when(bean.withdrawalStatus){
            "10" -> {
                //审核中
                binding.btnStatus.setBackgroundResource(R.drawable.raw_bt_tx_shz)
                binding.btnConfirm.text = "我知道了"
            }
            "20" -> {
                //待打款
                binding.btnStatus.setBackgroundResource(R.drawable.raw_bt_tx_dkz)
                binding.btnConfirm.text = "我知道了"
            }
            else -> {
                // Any status other than "10" or "20", including null, gets this third badge and
                // the 开心收下 text.
                binding.btnStatus.setBackgroundResource(R.drawable.raw_bt_tx_wz)
                binding.btnConfirm.text = "开心收下"
            }
        }

        binding.btnConfirm.setSingleClick {
            // A null linkUrl skips navigation; the dialog is dismissed either way.
            bean.linkUrl?.navigation()
            dismissAllowingStateLoss()
        }
    }

    var block : ((Boolean) -> Unit)? = null

    fun setBtnCallBack(block : (Boolean) -> Unit) : TiXianResultDialog{
        this.block = block
        return this
    }

    companion object{
        /**
         * The bean goes into the arguments Bundle as a JSON string, so it is still there when the
         * fragment is recreated.
         */
        fun newInstance(bean:DynamicDataBean) : TiXianResultDialog{
            val args = Bundle()
            args.putString("bean", JSON.toJSONString(bean))
            val fragment = TiXianResultDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
