/*
 * Displays a single article whose title, main image URL and HTML body arrive as routed extras.
 * ARouter fills the three @Autowired fields from the Intent before initView binds them to the
 * views. The page hides the title bar and does not fit system windows, and the status bar is set
 * to its dark theme.
 */
package com.xy.vest.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityReviewArticleDetailBinding
import com.cyvozo.base.setHtmlText
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.ui.vm.VestReviewDramaInfoViewModel
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job

@Route(path = "/vest/ReviewArticleDetailActivity")
class VestArticleDetailActivity :
    VestBaseActivity<VestActivityReviewArticleDetailBinding, VestReviewDramaInfoViewModel>() {

    /**
     * If a coroutine job is stored here, it is cancelled in onDestroy.
     */
    var job: Job? = null

    @Autowired
    @JvmField
    var articleTitle: String? = null

    @Autowired
    @JvmField
    var articleMainImage: String? = null

    @Autowired
    @JvmField
    var articleContent: String? = null

    override fun getPageCode(): String = "vestArticleDetailPage"

    override fun getPageName(): String = "过审包-资讯详情页"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.vest_activity_review_article_detail


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun onDestroy() {
        // The job is cancelled before super.onDestroy, so the job is stopped before the base class
        // tears the activity down.
        job?.cancel()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()

        // The body is treated as HTML markup rather than plain text. The title is assigned as
        // given.
        binding.tvArticleContent.setHtmlText(articleContent)
        binding.tvArticleTitle.text = articleTitle
        // The main image is loaded with 24 as the corner rounding value.
        binding.imgArticleMain.loadImageRound(articleMainImage ,24)

        binding.ivBack.setSingleClick {
            finish()
        }

    }


}
