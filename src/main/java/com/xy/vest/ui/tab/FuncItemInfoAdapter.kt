/*
 * Shows image-text list entries and feed ad entries in one list, each type drawn by its own
 * binder. Stable ids let the RecyclerView keep track of rows across updates.
 */
package com.xy.vest.ui.tab

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseBinderAdapter
import com.xy.vest.bean.UserCenterFuncBean
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.bean.VestImageTextListBean
import com.xy.vest.ui.binder.VestItemAdBinder

class FuncItemInfoAdapter(requireActivity: AppCompatActivity) : BaseBinderAdapter() {
    init {
        setHasStableIds(true)
        addItemBinder(VestImageTextListBean::class.java, VestAtlasInfoBinder(),null)

        addItemBinder(VestFeedAdBean::class.java, VestItemAdBinder(requireActivity, "图册列表页"),null)

    }
    /**
     * UserCenterFuncBean rows get Int.MAX_VALUE plus the item code's hash plus the position. Other
     * rows get the position plus Int.MIN_VALUE. If the lookup throws, the raw position is used.
     */
    override fun getItemId(position: Int): Long {
        try {
            val item = data[position]
            return if (item is UserCenterFuncBean) {
                (Int.MAX_VALUE.toLong() + item.itemCode.hashCode() + position)
            } else {
                position + Int.MIN_VALUE.toLong()
            }
        }catch (e :Exception){
            e.printStackTrace()
        }
        return position.toLong()
    }

}
