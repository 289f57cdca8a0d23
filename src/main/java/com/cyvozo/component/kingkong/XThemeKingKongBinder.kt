/*
 * Binds a module bean into a layout that holds two presentations, a banner with an indicator and a
 * horizontal scroll row with its own scroll bar. convert filters the bean's image list and, by
 * resourceShowType, shows one presentation, hides the other and hands the list to the matching
 * showcase helper. The lifecycle owner, listener and horizontal padding given to the constructor
 * are passed through to those helpers, while paddingTop is applied to the root here.
 */
package com.cyvozo.component.kingkong

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.cyvozo.base.XThemeBindingItemBinder
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.showcase.initBannerItemView
import com.cyvozo.component.showcase.initScrollItemView
import com.cyvozo.ext.decodeArray
import com.xy.xframework.extensions.dpToPx

/**
 * Both paddings default to 10dp converted to pixels. The properties are var, so values changed
 * later apply on the next convert.
 */
open class XThemeKingKongBinder<T : XThemeKingKongModuleBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var paddingHorizontal: Int = 10.dpToPx(),
    var paddingTop: Int = 10.dpToPx()
) :
    XThemeBindingItemBinder<T, XthemeComponentShowcaseBinderHorizontalBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.xtheme_component_showcase_binder_horizontal
    }

    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseBinderHorizontalBinding>,
        data: T
    ) {
        val appResourceImageVoList = data.appResourceImageVoList
        // A null or empty image list leaves the holder untouched. No view visibility or padding is
        // set in that case.
        if (appResourceImageVoList.isNullOrEmpty().not()) {
            val binding = holder.dataBinding
            if (binding != null) {
                // Only the top padding is set on the root. paddingHorizontal is handed to the
                // helpers instead of being applied here.
                binding.clRoot.setPadding(0, paddingTop, 0, 0)
                // Keeps only entries whose decoded imageUrl has a first element greater than zero.
                // The emptiness check above ran on the unfiltered list, so infoList can still be
                // empty here.
                val infoList =
                    data.appResourceImageVoList?.filter { i -> i.imageUrl.decodeArray()[0] > 0 }
                        ?.toMutableList()

                // Only the exact string "2" selects the banner. Any other value, including null,
                // falls through to the scroll row.
                if (data.resourceShowType == "2") {
                    binding.viewScroll.visibility = View.GONE
                    binding.viewBanner.visibility = View.VISIBLE
                    initBannerItemView(
                        mLifecycleOwner,
                        context,
                        infoList, null,
                        listener = listener,
                        paddingHorizontal = paddingHorizontal,
                        bannerView = binding.banner,
                        bannerIndicator = binding.bannerIndicator,
                    )
                } else {
                    binding.viewScroll.visibility = View.VISIBLE
                    binding.viewBanner.visibility = View.GONE

                    // The argument order differs from initBannerItemView: context comes before the
                    // lifecycle owner here.
                    initScrollItemView(
                        context,
                        mLifecycleOwner,
                        infoList, null,
                        listener = listener,
                        paddingHorizontal = paddingHorizontal,
                        scrollContainer = binding.scrollContainer,
                        horizonScrollView = binding.horizonScrollView,
                        horizonScrollBar = binding.horizonScrollBar
                    )
                }
            }
        }
    }
}
