/*
 * Shows a corner badge (text, number or image) from an XThemeCornerMarkListBean. setCornerMarkData
 * stores the bean and hides every badge view. It then drops non-permanent entries whose ids are
 * already recorded in XThemeDataStoreManager.cornerMarkIdList. Next it either rotates the
 * remaining text entries, shows the first remaining entry, or falls back to kkCornerResourceVo.
 * clickCornerMark records what was just shown as seen and re-renders from the stored bean, so it
 * only has an effect after setCornerMarkData has run. The carousel Job is kept in tvCornerMark's
 * tag so that any later render can cancel it.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewCornerMarkBinding
import com.cyvozo.bean.XThemeCornerMarkBean
import com.cyvozo.bean.XThemeCornerMarkListBean
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setUrlWidthHeight
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.widget.TextView

class XThemeCornerMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: XthemeViewCornerMarkBinding

    /**
     * Supplies the scope for the text carousel; when null, the first text is shown but no rotation
     * is launched.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Last bean passed to setCornerMarkData; clickCornerMark reads it to decide which ids to
     * record.
     */
    private var cornerMarkListBean: XThemeCornerMarkListBean? = null

    init {
        // Attached to this view, so the layout's children become this ConstraintLayout's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.xtheme_view_corner_mark, this, true)
        // 宿主为FragmentActivity时使用其生命周期
        lifecycleOwner = if (context is FragmentActivity) context else null
    }

    /**
     * Only turns views visible, relying on setCornerMarkData having hidden them all first; an
     * unknown type leaves everything hidden.
     */
    private fun setCornerMarkType(item: XThemeCornerMarkBean?) {
        item ?: return
        when (item.type) {
            // 点 1
            "1" -> {}
            // 文字 2
            "2" -> {
                binding.tvCornerMark.setBackgroundResource(R.drawable.xtheme_corner_mark_text)
                binding.tvCornerMark.visibility = View.VISIBLE
                binding.tvCornerMark.text = item.mark
            }
            // 数字 3
            "3" -> {
                binding.tvCornerMark.setBackgroundResource(R.drawable.xtheme_corner_mark)
                // A null or non-numeric mark counts as 0, so "abc" or "0" hides the badge while
                // "5" shows it.
                val num = item.mark?.toIntOrNull() ?: 0
                binding.tvCornerMark.visibility = if (num > 0) View.VISIBLE else View.GONE
                binding.tvCornerMark.text = item.mark
            }
            // 图片 4
            "4" -> {
                // A null mark leaves the image hidden.
                item.mark?.let {
                    binding.ivCornerMark.visibility = View.VISIBLE
                    binding.ivCornerMark.setUrlWidthHeight(it)
                    binding.ivCornerMark.loadImage(it)
                }
            }
        }
    }

    /**
     * 点击角标-角标显示逻辑
     */
    fun clickCornerMark() {
        val kkCornerResourceVoList = cornerMarkListBean?.kkCornerResourceVoList
        // Same filter as setCornerMarkData, so the click acts on exactly the entries being shown:
        // a permanent "0" entry with id "7" is dropped once "7" is recorded.
        val usedList = kkCornerResourceVoList?.filter { it.permanent != "0" || it.id !in XThemeDataStoreManager.cornerMarkIdList }?.toMutableList()
        val showTextCorner = usedList?.all { it.type == "2" } == true
        val isShowCornerMarkCarousel = showTextCorner && (usedList?.size ?: 0) > 1

        val cornerMarkIdList = XThemeDataStoreManager.cornerMarkIdList
        // Nothing left in the list: a non-permanent fallback entry is recorded under the bean's
        // keyword, and the re-render then hides it through the id comparison in setCornerMarkData.
        if (usedList.isNullOrEmpty()) {
            // 数据为空 单独处理
            cornerMarkListBean?.kkCornerResourceVo?.let {
                if (it.permanent == "0") {
                    cornerMarkListBean?.keyword?.let { keyword ->
                        XThemeDataStoreManager.cornerMarkIdMap[keyword] = it.id ?: ""
                        setCornerMarkData(cornerMarkListBean)
                    }
                }
            }
            return
        } else {
            // 多个 文字
            if (isShowCornerMarkCarousel) {
                // Every text entry takes part in the rotation, so all non-permanent ones are
                // recorded at once.
                usedList.forEach {
                    it.id?.let { id ->
                        if (it.permanent == "0" && id !in cornerMarkIdList) {
                            cornerMarkIdList.add(id)
                        }
                    }
                }
            } // 1个文字或 非文字
            else {
                // Only the first entry is displayed outside the carousel, so only it is recorded.
                usedList[0].id?.let { id ->
                    if (usedList[0].permanent == "0" && id !in cornerMarkIdList) {
                        cornerMarkIdList.add(id)
                    }
                }
            }
            // The list was changed in place and is assigned back to the store property here.
            XThemeDataStoreManager.cornerMarkIdList = cornerMarkIdList
            setCornerMarkData(cornerMarkListBean)
        }
    }

    @JvmOverloads
    fun setCornerMarkData(data: XThemeCornerMarkListBean?) {
        cornerMarkListBean = data
        // 初始化不显示角标和轮播
        (binding.tvCornerMark.tag as? Job)?.cancel()
        binding.tvCornerMark.text = ""
        binding.tvCornerMark.visibility = GONE
        binding.ivCornerMark.visibility = View.GONE
        binding.dotCornerMark.visibility = GONE
        // 使用过滤过的 未使用永久角标 需要展示角标
        val kkCornerResourceVoList = data?.kkCornerResourceVoList
        val usedList = kkCornerResourceVoList?.filter { it.permanent != "0" || it.id !in XThemeDataStoreManager.cornerMarkIdList }?.toMutableList()
        // 文字角标
        val showTextCorner = usedList?.all { it.type == "2" } == true
        // 判断是否为文字多个设置集合并且集合大于1，开启轮播
        val isShowCornerMarkCarousel = showTextCorner && (usedList?.size ?: 0) > 1
        // The rotation needs every remaining entry to be text and at least two of them.
        if (isShowCornerMarkCarousel) {
            cornerMarkCarousel(binding.tvCornerMark, lifecycleOwner?.lifecycleScope, carouselMillisecond, usedList)
        } else if (!usedList.isNullOrEmpty()) {
            setCornerMarkType(usedList[0])
        } else {
            data?.kkCornerResourceVo?.let {
                var reuse = true
                // 根据关键字和记录过的角标资源Id 判断当前接口返回值是否为已记录的角标
                val sId = cornerMarkListBean?.keyword?.let { keyword -> XThemeDataStoreManager.cornerMarkIdMap[keyword] } ?: ""
                val cId = it.id
                if (!cId.isNullOrEmpty()) {
                    // Ids compare as strings: recorded "12" against returned "13" gives false, so
                    // the new badge shows. An empty returned id keeps reuse true, and nothing
                    // recorded gives false.
                    reuse = if (sId != "") sId >= cId else false
                }
                // 只有非永久角标 并且复用 才不展示角标
                if (it.permanent == "0" && reuse) return
                setCornerMarkType(it)
            }
        }
    }

    fun setCornerMarkSize(size: Int) {
        if (binding.tvCornerMark.height > 0) {
            // Scales the text badge to the requested size relative to the root height, e.g. size
            // 24 with height 48 gives 0.5; it is applied only once tvCornerMark has been laid out.
            val scale = (size.toFloat() * 1.0F) / binding.clRoot.height
            binding.tvCornerMark.scaleX = scale
            binding.tvCornerMark.scaleY = scale
        }
    }

    fun setDotMarkBg(@DrawableRes resId: Int) {
        binding.dotCornerMark.setBackgroundResource(resId)
    }

    /**
     * Width and height are set to the same value in pixels.
     */
    fun setDotMarkSize(size: Int) {
        val lp = binding.dotCornerMark.layoutParams
        lp.width = size
        lp.height = size
        binding.dotCornerMark.layoutParams = lp
    }

    fun setTextMarkBg(@DrawableRes resId: Int) {
        binding.tvCornerMark.setBackgroundResource(resId)
    }

    fun setTextMarkSize(textSize: Float) {
        // The single-float TextView overload treats the value as sp.
        binding.tvCornerMark.setTextSize(textSize)
    }

    companion object {

        // 轮播间隔时间xxxx,xxxx
        var loopTimeConfig: String? = null
        /**
         * Parses "min,max" seconds into a random delay each time it is read, e.g. "2,4" gives 2000
         * to 4000 ms. A null config, or a missing or non-numeric part, falls through to a 1000 to
         * 2000 ms delay.
         */
        val carouselMillisecond: Long
            get() {
                try {
                    loopTimeConfig?.split(",")?.let {
                        val minValue = it[0].toLong()
                        val maxValue = it[1].toLong()
                        return (minValue * 1000..maxValue * 1000).random()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return (1000L..2000L).random()
            }

        fun cornerMarkCarousel(
            textView: TextView,
            scope: CoroutineScope?,
            delayTime: Long,
            list: List<XThemeCornerMarkBean>?
        ) {
            // Cancels any rotation already attached to this TextView.
            val job = textView.tag as? Job
            job?.cancel()
            if (list.isNullOrEmpty()) {
                textView.text = ""
                textView.visibility = View.GONE
                return
            } else {
                // The first mark shows at once; a single entry never rotates.
                textView.text = list[0].mark
                textView.visibility = View.VISIBLE
                if (list.size == 1) {
                    // 初始化itemView 默认只展示第一条角标
                    return
                }
            }
            // Index of the next mark to show.
            var i = 1
            // The tag first holds the launched Job, then is overwritten with TimeUtil.interval's
            // result, which later cancellations read as a Job.
            textView.tag = scope?.launch {
                delay(delayTime)
                textView.tag = TimeUtil.interval(
                    delay = delayTime + 2000, // 加上角标收缩时间
                    onInterval = {
                        AnimatorUtil.scaleAnim(textView, 1F, 0F) {
                            // An out-of-range index stops the rotation and restores full scale.
                            if (list.isEmpty() || i > list.size - 1) {
                                val jobA = textView.tag as? Job
                                jobA?.cancel()
                                textView.scaleX = 1F
                                textView.scaleY = 1F
                                return@scaleAnim
                            }
                            // The text is swapped while the view is shrunk to zero, then grown
                            // back.
                            textView.text = list[i].mark
                            i++
                            if (i == list.size) {
                                // Wraps the index, so three marks cycle through 1, 2, 0, 1 and so
                                // on.
                                i = 0
                            }
                            AnimatorUtil.scaleAnim(textView, 0F, 1F).start()
                        }.start()
                    },
                    scope = this
                )
            }
        }
    }
}
