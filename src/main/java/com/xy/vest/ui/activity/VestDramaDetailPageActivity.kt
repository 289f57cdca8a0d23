/*
 * Shows the detail page for one drama: the dramaUniqueId is passed to the view model, and its
 * callback fills in the cover, title, type, status, episode count, rating stars, view count and
 * introduction. A "want to see" button toggles an entry in VestDataStoreManager.favoriteDramaList,
 * keyed as "id&videoId" from the loaded detail. Each toggle updates the label, alpha and the i
 * view, writes the map back, and then sends the new state through updateDramaFavoriteStatus.
 * initView and the click handler use the same key and the same blank-value check, so the button
 * opens in the stored state.
 */
package com.xy.vest.ui.activity

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityDramaDetailPageBinding
import com.cyvozo.manager.XThemeManger
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.bean.ReviewDramaDetailBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.vm.VestDramaDetailViewModel
import com.xy.xframework.extensions.setSingleClick
import com.cyvozo.ext.loadImage
import com.xy.xframework.statusBar.StatusBarUtil
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job

@Route(path = "/vest/DramaDetailPageActivity")
class VestDramaDetailPageActivity :
    VestBaseActivity<VestActivityDramaDetailPageBinding, VestDramaDetailViewModel>() {

    @JvmField
    @Autowired
    var dramaUniqueId:String? = null

    /**
     * Cancelled in onDestroy before the base class tears down.
     */
    var job: Job? = null

    /**
     * Set only by the getVideoDetail callback, and stays null until it runs; the toggle reads it
     * to build the key and the request.
     */
    private var mDetailBeanReview: ReviewDramaDetailBean? = null
    override fun getLayoutId(): Int {
        return R.layout.vest_activity_drama_detail_page
    }

    override fun initListener() {
        super.initListener()
        binding?.j?.setSingleClick {
            finish()
        }
        binding?.l?.setSingleClick(ignoreTime = 1000) {
            // Key example: id 5 and videoId 9 give "5&9"; a null field is rendered as "null"
            // inside the key.
            val favoriteKet = "${mDetailBeanReview?.id}&${mDetailBeanReview?.videoId}"
            val favoriteDramaList = VestDataStoreManager.favoriteDramaList
            // A missing or blank value counts as not yet favorited; this handler only ever stores
            // the value "favorite".
            val itVal = VestDataStoreManager.favoriteDramaList.entries.firstOrNull { it.key == favoriteKet }?.value
            if(itVal.isNullOrBlank()){
                binding?.l?.text = "已想看"
                binding?.l?.alpha = 0.8f
                favoriteDramaList[favoriteKet] = "favorite"
                // The changed map is assigned back to the property, so its setter receives the new
                // contents.
                VestDataStoreManager.favoriteDramaList = favoriteDramaList
                binding?.i?.visibility = View.VISIBLE
            } else{
                binding?.l?.text = "我想看"
                binding?.l?.alpha = 1f
                favoriteDramaList.remove(favoriteKet)
                VestDataStoreManager.favoriteDramaList = favoriteDramaList
                binding?.i?.visibility = View.GONE
            }

            // Sent after the local change in both directions; a missing videoSourceCode is sent as
            // "CSJ", and the result callback is empty.
            viewModel.updateDramaFavoriteStatus(
                XThemeManger.mProxy?.userId,
                "", "${mDetailBeanReview?.videoId}",
                mDetailBeanReview?.videoImg,
                mDetailBeanReview?.videoSourceCode?:"CSJ",
                mDetailBeanReview?.videoTitle,
                mDetailBeanReview?.totalSet, ) { }
        }

    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, false)

        // A null detail leaves every view as laid out and mDetailBeanReview null.
        viewModel.getVideoDetail(dramaUniqueId){
            it?.let { bean ->
                mDetailBeanReview = bean
                binding?.c?.loadImage(bean.videoImg, radius = 12)
                binding?.o?.text = bean.videoTitle
                binding?.t?.text = bean.videoType
                // Only an isCompleted that converts to 1 shows as completed; null or any other
                // value shows as not completed.
                binding?.s?.text =  if(bean.isCompleted?.toInt() == 1)"已完结" else "未完结"
                binding?.m?.text = "共${bean.totalSet}集"
                // The rating is doubled: "4.5" gives 9.0, shown as "9.0" with five stars; a
                // missing or unparsable star value falls back to 1.0, giving 2.0 and one star.
                val s = (bean.star?.toDoubleOrNull() ?: 1.0) * 2
                setStarImageStatus(s)
                binding?.r?.text = s.toString()
                binding?.q?.text = bean.viewNum
                binding?.n?.text = "    ${bean.introduce}"
                binding?.u?.text = bean.videoType
                // Same key and check as the click handler, so the opening label matches the stored
                // favorite state.
                val favoriteKet = "${mDetailBeanReview?.id}&${mDetailBeanReview?.videoId}"
                val itVal = VestDataStoreManager.favoriteDramaList.entries.firstOrNull { it.key == favoriteKet }?.value
                if(itVal.isNullOrBlank()){
                    binding?.l?.text = "我想看"
                    binding?.l?.alpha = 1f
                    binding?.i?.visibility = View.GONE
                } else{
                    binding?.l?.text = "已想看"
                    binding?.l?.alpha = 0.8f
                    binding?.i?.visibility = View.VISIBLE
                }
            }

        }

    }

    /**
     * Maps a score on the doubled scale to lit stars using inclusive upper bounds 2, 4, 6 and 8:
     * 3.0 lights two stars, 8.5 lights all five, and any value of 2 or below, including 0, still
     * lights one.
     */
    private fun setStarImageStatus(
        starNum: Double,

    ) {
        when {
            starNum <= 2 -> {
                findViewById<ImageView>(R.id.imgStar1).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar2).setImageResource(R.drawable.vest_icon_star_uncheck)
                findViewById<ImageView>(R.id.imgStar3).setImageResource(R.drawable.vest_icon_star_uncheck)
                findViewById<ImageView>(R.id.imgStar4).setImageResource(R.drawable.vest_icon_star_uncheck)
                findViewById<ImageView>(R.id.imgStar5).setImageResource(R.drawable.vest_icon_star_uncheck)
            }
            starNum <= 4 -> {
                findViewById<ImageView>(R.id.imgStar1).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar2).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar3).setImageResource(R.drawable.vest_icon_star_uncheck)
                findViewById<ImageView>(R.id.imgStar4).setImageResource(R.drawable.vest_icon_star_uncheck)
                findViewById<ImageView>(R.id.imgStar5).setImageResource(R.drawable.vest_icon_star_uncheck)
            }
            starNum <= 6 -> {
                findViewById<ImageView>(R.id.imgStar1).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar2).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar3).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar4).setImageResource(R.drawable.vest_icon_star_uncheck)
                findViewById<ImageView>(R.id.imgStar5).setImageResource(R.drawable.vest_icon_star_uncheck)
            }
            starNum <= 8 -> {
                findViewById<ImageView>(R.id.imgStar1).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar2).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar3).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar4).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar5).setImageResource(R.drawable.vest_icon_star_uncheck)
            }
            else -> {
                findViewById<ImageView>(R.id.imgStar1).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar2).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar3).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar4).setImageResource(R.drawable.vest_icon_star_check)
                findViewById<ImageView>(R.id.imgStar5).setImageResource(R.drawable.vest_icon_star_check)
            }
        }
    }

    /**
     * The job is cancelled before super.onDestroy runs.
     */
    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    /**
     * Page name returned to the base class.
     */
    override fun getPageName(): String {
        return "短剧详情介绍页"
    }


    /**
     * Both overrides return false, so the base class neither fits system windows nor shows its
     * title bar for this page.
     */
    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }
}
