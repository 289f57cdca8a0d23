/*
 * Injects the three article strings from the launching Intent's extras into
 * VestArticleDetailActivity. The target must be that activity.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VestArticleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("UNCHECKED_CAST")
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VestArticleDetailActivity
    // Each field's current value is used as the default, and the elvis operator keeps it as well.
    // A missing key, or missing extras, leaves the field unchanged.
    substitute.articleTitle = substitute.intent.extras?.getString("articleTitle",
        substitute.articleTitle) ?: substitute.articleTitle
    substitute.articleMainImage = substitute.intent.extras?.getString("articleMainImage",
        substitute.articleMainImage) ?: substitute.articleMainImage
    substitute.articleContent = substitute.intent.extras?.getString("articleContent",
        substitute.articleContent) ?: substitute.articleContent
  }
}
