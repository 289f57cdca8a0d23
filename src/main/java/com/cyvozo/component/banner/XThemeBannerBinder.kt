/*
 * List item binder for a banner module row. Each convert hands the bean, the lifecycle owner and
 * the module listener to the bannerView in the bound layout.
 */
package com.cyvozo.component.banner

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentBannerBinderBinding
import com.cyvozo.base.XThemeBindingItemBinder
import com.cyvozo.bean.XThemeBannerModuleBean

open class XThemeBannerBinder<T : XThemeBannerModuleBean>(
    var lifecycleOwner: LifecycleOwner,
    var listener: ModuleListener
) : XThemeBindingItemBinder<T, XthemeComponentBannerBinderBinding>() {

    override fun getLayoutId(): Int = R.layout.xtheme_component_banner_binder

    override fun convert(holder: BaseDataBindingHolder<XthemeComponentBannerBinderBinding>, data: T) {
        holder.dataBinding?.apply {
            // convert runs on every bind, so initBanner runs again whenever the row is rebound;
            // the safe call skips it when the layout has no bannerView.
            bannerView?.initBanner(data, this@XThemeBannerBinder.lifecycleOwner, listener)
        }
    }
}
