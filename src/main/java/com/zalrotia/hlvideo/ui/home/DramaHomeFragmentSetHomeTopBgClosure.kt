/*
 * After one second, applies the home top background images and tab colours from the
 * app_home_page_config JSON in the global config. If either image URL is missing, it falls back to
 * the fragment's setHomeTopBg. Otherwise both images are first downloaded in parallel on an IO
 * context, and the image views are loaded only after both downloads finish. Each colour key is
 * optional and is applied on its own.
 */
package com.zalrotia.hlvideo.ui.home

import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zalrotia.common.base.replaceShapeSolid
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.manager.DataStoreManager
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.withContextIO
import com.xy.common.ext.toJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class DramaHomeFragmentSetHomeTopBgClosure(
    private val fragment: DramaHomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        val homeJson = DataStoreManager.getGlobalConfig().app_home_page_config.toJsonObject()
        val aboveTabImg = homeJson["aboveTabImg"].toString()
        val underTabImg = homeJson["underTabImg"].toString()
        //任一背景图为空时直接走默认逻辑,否则走后台配置逻辑
        if(aboveTabImg.isNull() || underTabImg.isNull()){
            fragment.setHomeTopBg()
        }else{
            try {
                // 先预下载两张背景图
                withContextIO {
                    val aboveTabImgRequest = async {
                        Glide.with(fragment).downloadOnly().load(aboveTabImg).priority(Priority.IMMEDIATE).submit().get()
                    }
                    val underTabImgRequest = async {
                        Glide.with(fragment).downloadOnly().load(underTabImg).priority(Priority.IMMEDIATE).submit().get()
                    }
                    // Awaiting both means a failure in either download is thrown here and caught
                    // below.
                    aboveTabImgRequest.await()
                    underTabImgRequest.await()
                }
            }catch (e:Exception){
                e.printStackTrace()
                // A failed download leaves the current background as it is, with no fallback to
                // setHomeTopBg.
                return
            }
            try {
                fragment.binding.imgMainTopBg.loadImage(aboveTabImg)
                fragment.binding.imgMainTopBgTran.loadImage(underTabImg)
                // One colour is written into both tab background shapes.
                homeJson["aboveTabItemBgColor"]?.let {
                    replaceShapeSolid(fragment.binding.tabItemBgTop, it.toString())
                    replaceShapeSolid(fragment.binding.tabItemBg, it.toString())
                }
                homeJson["unselectedFontColor"]?.let {
                    // A malformed colour string makes Color.parseColor throw
                    // IllegalArgumentException. It is swallowed here, so the selected colour is
                    // still applied.
                    try {
                        fragment.binding.tabLayout.setTextUnselectColor(Color.parseColor(it.toString()))
                    }catch (e:Throwable){ }
                }
                homeJson["selectedFontColor"]?.let {
                    try {
                        fragment.binding.tabLayout.setTextSelectColor(Color.parseColor(it.toString()))
                    }catch (e:Throwable){}
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
