/*
 * Shows focus records in a list through one binder, which writes each record's title, start time
 * and duration and tints its card. Tapping a card opens a title and color dialog. On confirm, the
 * new values are written into the item and the row is refreshed. Then, in a coroutine launched
 * from the owner's lifecycle scope, the matching entry in VestDataStoreManager's stored focus
 * history is updated.
 */
package com.xy.vest.ui.activity

import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemFocusBinding
import com.cyvozo.ext.launchDefaultCatch
import com.xy.vest.bean.FocusRecordItem
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestFocusColorSelectDialog
import com.xy.xframework.extensions.setSingleClick
import java.text.SimpleDateFormat

class FocusItemAdapter(owner: LifecycleOwner) : BaseBinderAdapter() {

    init {
        addItemBinder(FocusRecordItem::class.java, ItemBinder(owner))
    }

    inner class ItemBinder(val owner: LifecycleOwner) :
        BaseBindingItemBinder<FocusRecordItem, VestItemFocusBinding>() {

        override fun getLayoutId(): Int = R.layout.vest_item_focus

        override fun convert(
            holder: BaseDataBindingHolder<VestItemFocusBinding>, data: FocusRecordItem
        ) {
            holder.dataBinding?.run {
                contentText.text = data.titleStr
                timeText.text = format.format(data.start)
                titleText.text = "${data.duration}min"
                // A color of -1 means the plain white rounded shape, with no tint.
                if (data.color == -1) {
                    rootLayout.setBackgroundResource(R.drawable.shape_white_8)
                } else {
                    val background = rootLayout.background
                    if (background is GradientDrawable) {
                        // mutate() gives this view its own drawable state, so setColor does not
                        // recolor other views that share the same background drawable.
                        background.mutate()
                        background.setColor(data.color)
                    }
                }
                rootLayout.setSingleClick {
                    VestFocusColorSelectDialog()
                        .setParams(data.titleStr, data.color)
                        .setBtnCallBack { title, color ->
                            data.titleStr = title
                            data.color = color
                            // The lookup depends on how FocusRecordItem defines equality. If the
                            // item is no longer in the list, the row is not refreshed, but the
                            // stored copy is still updated below.
                            val indexOf = adapter.data.indexOf(data)
                            if (indexOf >= 0) {
                                adapter.setData(indexOf, data)
                            }
                            owner.lifecycleScope.launchDefaultCatch {
                                val vestFocusHisList = VestDataStoreManager.vestFocusHisList
                                // The stored list is matched by uuid, changed in place, and
                                // assigned back to the property. If no record matches, nothing is
                                // assigned.
                                vestFocusHisList.find { it.uuid == data.uuid }?.run {
                                    titleStr = title
                                    this.color = color
                                    VestDataStoreManager.vestFocusHisList = vestFocusHisList
                                }
                            }
                        }.show(owner)
                }
            }
        }
    }

    /**
     * Created on first use and shared by every row. A start time formats as year-month-day
     * hour:minute.
     */
    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    val adapter: FocusItemAdapter = this

}
