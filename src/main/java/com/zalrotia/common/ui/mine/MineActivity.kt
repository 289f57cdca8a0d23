/*
 * Shows the personal center screen: two lists of function entries, the user's id and name, and a
 * close control that finishes the activity. initView attaches both adapters before asking the view
 * model for entries. initViewObservable then splits each emitted list between the two adapters, so
 * they must exist by the time the observer fires. Each adapter draws function beans with
 * MineItemBinder and feed ads with MineAdItemBinder.
 */
package com.zalrotia.common.ui.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseBinderAdapter
import com.zalrotia.common.ad.MineAdItemBinder
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.bean.UserCenterFuncBean
import com.zalrotia.common.databinding.ActivityMineBinding
import com.zalrotia.common.manager.PushManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

@Route(path = "/app/MineActivity")
class MineActivity : MBBaseActivity<ActivityMineBinding, MineViewModel>() {

    private var topAdapter: FuncItemInfoAdapter? = null
    private var bottomAdapter: FuncItemInfoAdapter? = null

    override fun initView() {
        super.initView()
        PushManager.jumpInvoke()

        topAdapter = FuncItemInfoAdapter(this, this)
        binding.mineItemList.adapter = topAdapter

        bottomAdapter = FuncItemInfoAdapter(this, this)
        binding.otherList.adapter = bottomAdapter

        // Requested only after both adapters are attached, so an emitted list has somewhere to go.
        viewModel.getUserCenterFunc()

        UserManager.getUserInfo().let { info ->
            binding.idText.text = "ID：${info.id}"
            binding.titleText.text = info.userName
        }

        binding.closeView.setSingleClick {
            finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mUserCenterFuncBean.observe(this) {
            // The last two entries go to the bottom list, the rest to the top list
            if (it.size > 2) {
                // With five entries, indices 0 to 2 go to the top list and 3 to 4 to the bottom;
                // subList gives views backed by the emitted list.
                topAdapter?.setList(it.subList(0, it.size - 2))
                bottomAdapter?.setList(it.subList(it.size - 2, it.size))
            } else {
                // With two or fewer entries the bottom adapter is left as it was.
                topAdapter?.setList(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine

    override fun getPageCode(): String = "myCenterPage"

    override fun getPageName(): String = "个人中心"

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    class FuncItemInfoAdapter(mLifecycleOwner: LifecycleOwner, requireActivity: AppCompatActivity) : BaseBinderAdapter() {
        init {
            setHasStableIds(true)
            // The lifecycle owner is later used to show the update dialog from a row click.
            addItemBinder(UserCenterFuncBean::class.java, MineItemBinder(mLifecycleOwner))
            addItemBinder(FeedAdBean::class.java, MineAdItemBinder(requireActivity, "我的页面--信息流广告"))
        }

        // Function items get ids offset upwards by Int.MAX_VALUE, other items downwards by Int.MIN_VALUE
        override fun getItemId(position: Int) = try {
            val any = data[position]
            if (any is UserCenterFuncBean) {
                // Summed in Long so it cannot overflow; an itemCode hashing to 10 at position 3
                // gives 2147483647 + 10 + 3 = 2147483660.
                Integer.MAX_VALUE.toLong() + (any.itemCode?.hashCode() ?: 0) + position
            } else {
                // An ad at position 3 gets -2147483648 + 3 = -2147483645.
                position + Int.MIN_VALUE.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If the lookup throws, for example for a position outside the list, the plain
            // position is used as the id.
            position.toLong()
        }

    }
}
