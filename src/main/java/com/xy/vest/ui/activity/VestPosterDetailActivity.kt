/*
 * Shows one image-text poster that is passed in as JSON and lets the user like it, unlike it or
 * save its image. start serialises the bean into an intent extra, and initView parses it back,
 * fills the image and texts, and reads the like and unlike flags from maps in
 * VestDataStoreManager. Those maps are keyed by the bean id as a string. Each toggle flips a local
 * flag, writes it into its map, assigns the map back and repaints through setLikeUI or
 * setUnlikeUI. Like and unlike are stored separately, so both can be on at once.
 */
package com.xy.vest.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityPosterDetailBinding
import com.cyvozo.ext.loadImage
import com.cyvozo.util.ColorUtil
import com.xy.common.ext.toJsonString
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.utils.SaveUtils
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class VestPosterDetailActivity : VestBaseActivity<VestActivityPosterDetailBinding, VestBaseViewModel>() {


    override fun showTitleBar(): Boolean {
        return false
    }

    companion object {
        fun start(context: Context, bean: VestImageTextBean) {
            val intent = Intent(context, VestPosterDetailActivity::class.java)
            // The extra key must match the one initView reads, and the bean travels as a JSON
            // string.
            intent.putExtra("VestImageTextBean", bean.toJsonString())
            context.startActivity(intent)
        }
    }

    var bean: VestImageTextBean? = null

    /**
     * The selected state uses the second drawable with white text, and the unselected state uses
     * the first drawable with grey text; setUnlikeUI follows the same pattern.
     */
    fun setLikeUI(like: Boolean) {
        if (like) {
            binding.ivLike.setImageResource(R.drawable.vest_poster_like2)
            binding.tvLike.setTextColor(ColorUtil.parseColor("#FFFFFF"))
        } else {
            binding.ivLike.setImageResource(R.drawable.vest_poster_like1)
            binding.tvLike.setTextColor(ColorUtil.parseColor("#999999"))
        }
    }

    fun setUnlikeUI(unlike: Boolean) {
        if (unlike) {
            binding.ivUnlike.setImageResource(R.drawable.vest_poster_unlike2)
            binding.tvUnlike.setTextColor(ColorUtil.parseColor("#FFFFFF"))
        } else {
            binding.ivUnlike.setImageResource(R.drawable.vest_poster_unlike1)
            binding.tvUnlike.setTextColor(ColorUtil.parseColor("#999999"))
        }
    }


    override fun getLayoutId(): Int = R.layout.vest_activity_poster_detail

    override fun initView() {
        super.initView()

        val json = intent.getStringExtra("VestImageTextBean")  // 返回对象，没有就返回默认值
        // Missing, blank or unparsable JSON leaves bean null. The views then receive nulls, and
        // bean?.id.toString() yields "null", so all such posters share the map entry "null".
        bean = try {
            if (json.isNullOrBlank()) {
                null
            } else {

                JSON.parseObject(
                    json,
                    object : TypeReference<VestImageTextBean>() {}
                )
            }
        } catch (e: Exception) {
            null
        }

        binding.ivBack.setSingleClick {
            this.finish()
        }

        binding.ivImg.loadImage(bean?.image)
        binding.tvTitle.text = bean?.title
        binding.tvContent.text = bean?.content

        // Lookup uses the id's string form, so an id of 42 reads entry "42"; a missing entry
        // counts as false.
        var like = VestDataStoreManager.posterLike[bean?.id.toString()] ?: false
        var unlike = VestDataStoreManager.posterUnlike[bean?.id.toString()] ?: false

        setLikeUI(like)
        setUnlikeUI(unlike)

        // like and unlike are captured local vars, so each click flips the value left by the
        // previous click instead of re-reading the map.
        binding.llLike.setSingleClick {
            like = !like
            // The map is fetched, changed and then assigned back as a whole, so the property
            // setter receives the updated map.
            val map = VestDataStoreManager.posterLike
            map[bean?.id.toString()] = like
            VestDataStoreManager.posterLike = map
            setLikeUI(like)
        }

        binding.llUnlike.setSingleClick {
            unlike = !unlike
            val map = VestDataStoreManager.posterUnlike
            map[bean?.id.toString()] = unlike
            VestDataStoreManager.posterUnlike = map
            setUnlikeUI(unlike)
        }
        binding.tvDownload.setSingleClick {
            // Saving runs in lifecycleScope, tied to this activity's lifecycle, and a null image
            // is passed through unchanged.
            SaveUtils.saveImgFileToAlbum(
                lifecycleScope,
                this@VestPosterDetailActivity,
                bean?.image
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getPageName(): String {
            return "过审包-海报详情"
        }

    override fun getPageCode(): String {
            return "vestPosterDetailPage"
        }
}
