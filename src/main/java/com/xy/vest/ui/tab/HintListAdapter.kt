/*
 * Shows saved teleprompter hints as rows with their title and content, and four actions per row.
 * Edit opens the teleprompter route with the hint's index, title and content. Horizontal and
 * vertical open a display route with the title and content joined by a newline. Delete asks for
 * confirmation, then removes the hint and saves the shorter list through VestDataStoreManager.
 * Every navigation call goes through XThemeManger.mProxy and does nothing when that proxy is null.
 */
package com.xy.vest.ui.tab

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemHintListBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.addParams
import com.cyvozo.manager.XThemeManger
import com.xy.vest.bean.VestTeleprompterListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestCommonDialog
import com.xy.xframework.extensions.setSingleClick

class HintListAdapter(var activity: AppCompatActivity,var pageCode:String) :  XThemeBaseAdapter<VestTeleprompterListBean,VestItemHintListBinding>(R.layout.vest_item_hint_list) {
    init {
        setHasStableIds(true)
    }
    /**
     * The id is the xor of the title and content hashes, shifted up by Int.MAX_VALUE. For example,
     * hashes 5 and 3 give 6 + 2147483647 = 2147483653. If the cast or the index lookup throws, the
     * position shifted the same way is used instead.
     */
    override fun getItemId(position: Int): Long {
       try {
           val item = data[position] as VestTeleprompterListBean
           return (item.hintTitle.hashCode() xor item.hintContent.hashCode()) + Int.MAX_VALUE.toLong()
       }catch (e :Exception){
           e.printStackTrace()
       }
        return position+Int.MAX_VALUE.toLong()
    }
    override fun convert(holder: BaseDataBindingHolder<VestItemHintListBinding>, item: VestTeleprompterListBean) {
        holder.dataBinding?.apply {
            titleText.text = item.hintTitle
            contentText.text = item.hintContent
            editLayout.setSingleClick {
                val map = mutableMapOf<String, Any?>().apply {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // matches the row's current place. It is sent as a string.
                    put("mHintIndex", holder.adapterPosition.toString())
                    put("mHintTitle", item.hintTitle)
                    put("mHintContent", item.hintContent)
                }
                val url = "/vest/TeleprompterActivity".addParams(map)
                XThemeManger.mProxy?.navigationRouter(url)
            }
            horizontalLayout.setSingleClick {
                val hintContent = item.hintTitle + "\n" + item.hintContent
                val map = mutableMapOf<String, Any?>().apply {
                    put("mHintShowContent", hintContent)
                    put("mShowType", "Horizontal")
                }
                val url = "/vest/ShowHintContentActivity".addParams(map)
                XThemeManger.mProxy?.navigationRouter(url)
            }
            verticalLayout.setSingleClick {
                val hintContent = item.hintTitle + "\n" + item.hintContent
                val map = mutableMapOf<String, Any?>().apply {
                    put("mHintShowContent", hintContent)
                    put("mShowType", "Vertical")
                }
                val url = "/vest/ShowHintContentActivity".addParams(map)
                XThemeManger.mProxy?.navigationRouter(url)
            }

            deleteLayout.setSingleClick {
                VestCommonDialog.newInstance()
                    .putString("title", "您确认要删除该提词吗？")
                    .putString("pageCode", pageCode)
                    .setBtnBlock {
                        // Only the "right" button confirms; any other value leaves the list
                        // unchanged.
                        if (it == "right") {
                            try {
                                val setData =data
                                // adapterPosition is -1 once the row has left the adapter;
                                // removeAt then throws, and the catch below skips the whole
                                // deletion.
                                setData.removeAt(holder.adapterPosition)
                                VestDataStoreManager.hintHistoryData = setData
                                setList(setData)
                                notifyDataSetChanged()
                            }catch (e :Exception){
                                e.printStackTrace()
                            }
                        }
                    }.showDialog(activity)
            }
        }
    }
}
