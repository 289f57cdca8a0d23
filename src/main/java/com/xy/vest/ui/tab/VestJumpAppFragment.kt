/*
 * Shows a screen with two lists of shortcut tiles, each tile holding an icon, a label and a
 * custom-scheme URI that opens a page of another app. initView fills the first list from data1
 * (snssdk1128 scheme) and the second from data2 (kwai scheme), one adapter per list. On a tile
 * click, ItemInfoBinder picks the package to check from the URI's scheme text, shows a toast if
 * isAppInstalled reports it missing, and otherwise fires an ACTION_VIEW intent.
 */
package com.xy.vest.ui.tab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentJumpAppBinding
import com.zalrotia.vest.databinding.VestItemJumpAppBinding
import com.xy.vest.base.VestBaseBindingItemBinder
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.VestBinderAdapter
import com.xy.vest.bean.VestJumpApp
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast

/**
 * 直达界面
 */
class VestJumpAppFragment : VestBaseFragment<VestFragmentJumpAppBinding, VestBaseViewModel>() {
    /**
     * 抖音直达
     */
    private val data1: List<VestJumpApp>
        get() {
            // The getter builds a new list on every access, and its order is the tile order in
            // rvFirst. All seven URIs use the snssdk1128 scheme, so a click on any of them first
            // checks for package com.ss.android.ugc.aweme.
            val infoList: MutableList<VestJumpApp> = ArrayList()

            // jumpApp is reassigned, but each also block builds a new object, so every list entry
            // is a distinct instance.
            var jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_shouye
                it.name = "抖音首页"
                it.url = "snssdk1128:///"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_resou
                it.name = "热搜词条"
                it.url = "snssdk1128://search/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_shipin
                it.name = "热搜视频榜"
                it.url = "snssdk1128://search/trending?type=1"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_yinyue
                it.name = "热搜音乐榜"
                it.url = "snssdk1128://search/trending?type=2"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_faxian
                it.name = "抖音发现页"
                it.url = "snssdk1128://discovery/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_xiaoxi
                it.name = "抖音消息页"
                it.url = "snssdk1128://notification/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.douyin_wode
                it.name = "抖音我的页"
                it.url = "snssdk1128://user/profile/"
            }
            infoList.add(jumpApp)

            return infoList
        }

    /**
     * 快手直达
     */
    private val data2: List<VestJumpApp>
        get() {
            // Ten entries in display order for rvSecond, rebuilt on each access. Every URI
            // contains "kwai", so a click checks for package com.smile.gifmaker before launching.
            val infoList: MutableList<VestJumpApp> = ArrayList()

            var jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_shouye
                it.name = "快手首页"
                it.url = "kwai://home/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_resou
                it.name = "打开热搜"
                it.url = "kwai://work/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_faxian
                it.name = "打开发现"
                it.url = "kwai://promotion/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_tongcheng
                it.name = "打开同城"
                it.url = "kwai://home/local"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_youxi
                it.name = "游戏专区"
                it.url = "kwai://gamezone/home"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_fensi
                it.name = "粉丝列表"
                it.url = "kwai://followings"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_guanzhu
                it.name = "关注列表"
                it.url = "kwai://followers"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_juchang
                it.name = "小剧场"
                it.url = "kwai://tube/square"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_yinyue
                it.name = "快手音悦台"
                it.url = "kwai://musicstation/"
            }
            infoList.add(jumpApp)

            jumpApp = VestJumpApp().also {
                it.icon = R.drawable.kuaishou_guanzhu
                it.name = "打开关注"
                it.url = "kwai://home/following"
            }
            infoList.add(jumpApp)

            return infoList
        }

    override fun getLayoutId(): Int = R.layout.vest_fragment_jump_app

    /**
     * Each RecyclerView gets its own adapter and binder instance. activity can be null when the
     * fragment is not attached, and ItemInfoBinder must cope with that.
     */
    override fun initView() {
        val adapter = VestBinderAdapter()
        adapter.addItemBinder(VestJumpApp::class.java, ItemInfoBinder(activity), null)
        adapter.setList(data1)
        binding.rvFirst.adapter = adapter

        val adapter1 = VestBinderAdapter()
        adapter1.addItemBinder(VestJumpApp::class.java, ItemInfoBinder(activity), null)
        adapter1.setList(data2)
        binding.rvSecond.adapter = adapter1
    }

    override fun getPageName(): String = "过审包-直达"

    override fun getPageCode(): String = "vestJumpAppPage"

    /**
     * The stored activity serves two purposes: it is the Context for the install check and it
     * starts the intent.
     */
    class ItemInfoBinder(var activity: FragmentActivity?) : VestBaseBindingItemBinder<VestJumpApp, VestItemJumpAppBinding>() {
        override fun getLayoutId(): Int {
            return R.layout.vest_item_jump_app
        }

        override fun convert(holder: BaseDataBindingHolder<VestItemJumpAppBinding>, item: VestJumpApp) {
            val binding = holder.dataBinding
            binding?.apply {
                // A null icon falls back to the first tile's drawable, so the image is never left
                // unset.
                iconImage.setImageResource(item.icon ?: R.drawable.douyin_shouye)
                nameText.text = item.name
                rootLayout.setSingleClick {
                    if (item.url?.contains("kwai") == true) {
                        if (!isAppInstalled(activity, "com.smile.gifmaker")) {
                            "请先安装快手！".showToast()
                            return@setSingleClick
                        }
                    }
                    // This check is separate from the kwai one above. A URL that matches neither
                    // skips both checks and goes straight to the intent.
                    if (item.url?.contains("snssdk1128") == true) {
                        if (!isAppInstalled(activity, "com.ss.android.ugc.aweme")) {
                            "请先安装抖音！".showToast()
                            return@setSingleClick
                        }
                    }
                    // The intent is implicit, so the system chooses the handling app from the URI
                    // scheme. With a null activity the safe call does nothing, though a null
                    // activity would already have failed the install check above.
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri = Uri.parse(item.url)
                    intent.data = uri
                    activity?.startActivity(intent)
                }
            }
        }

        /**
         * Returns false for a null context or a null or empty name. Otherwise it reports whether
         * PackageManager returns info for the package.
         */
        fun isAppInstalled(context: Context?, packageName: String?): Boolean {
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false
            }
            if (TextUtils.isEmpty(packageName)) {
                return false
            }
            val packageManager = context.packageManager
            var installed = false
            try {
                // packageName cannot be null here, because TextUtils.isEmpty returns true for null
                // and the method has already returned in that case.
                val packageInfo = packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
                if (packageInfo != null) {
                    installed = true
                }
            } catch (e: Exception) {
                // A missing package lands here because getPackageInfo throws
                // NameNotFoundException. The trace is printed and installed stays false.
                e.printStackTrace()
            }
            return installed
        }

    }

}
