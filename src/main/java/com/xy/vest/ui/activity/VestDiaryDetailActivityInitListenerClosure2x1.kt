/*
 * Handles an action string for the open diary. "change" routes to the create-diary screen in
 * modify mode with this diary's id and closes the activity. "delete" asks for confirmation,
 * removes the matching group from VestDataStoreManager.vestDiaryList, posts a refresh event and
 * closes. Any other string does nothing.
 */
package com.xy.vest.ui.activity

import com.cyvozo.ext.withParams
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.getBoolean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestCommonDialog

/**
 * 操作
 */
class VestDiaryDetailActivityInitListenerClosure2x1(private val activity: VestDiaryDetailActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {
        if (it == "change") {
            VestRouterManager.navigation(
                "/vest/VestCreateDiaryActivity"
                    .withParams("diaryDataId", activity.diaryDataId)
                    .withParams("diaryType", "modify")
            )
            activity.finish()
        } else if (it == "delete") {
            VestCommonDialog.newInstance()
                .putString("title", "您确认要删除该日记本吗？")
                .putString("pageCode",activity.getPageCode())
                .setBtnBlock {
                    // Only the "right" button deletes; any other button result leaves the stored
                    // list untouched.
                    if (it == "right") {
                        val list = VestDataStoreManager.vestDiaryList
                        // The loop keeps the last index whose dataId matches; if none matches,
                        // mIndex keeps whatever value it held before.
                        list.forEachIndexed { index, vestDiaryGroupBean ->
                            if (vestDiaryGroupBean.dataId == activity.diaryDataId)
                                activity.mIndex = index
                        }
                        // If mIndex is out of range, removeAt throws. The catch only prints the
                        // stack trace, so no event is posted and the activity stays open.
                        try {
                            list.removeAt(activity.mIndex)
                            VestDataStoreManager.vestDiaryList.clear()
                            VestDataStoreManager.vestDiaryList = list
                            // Posts true on REFRESH_DIARY_LIST before finishing, so observers of
                            // that key can reload the diary list.
                            LiveEventBusKey.REFRESH_DIARY_LIST.getBoolean().post(true)
                            activity.finish()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }.showDialog(activity)
        }
    }
}
