/*
 * Turns each entry of an ExtendDataBean's dynamicDataList into a dialog queued on the given
 * activity, choosing the dialog class by the entry's dynamicCode. The activity is cast to
 * IBaseDialogList in every branch, and to AppCompatActivity for codes 200 and 999, so a different
 * Activity throws ClassCastException as soon as a matching entry appears. Most branches build a
 * dialog from the entry, attach one show and one dismiss callback, and queue it at priority
 * Int.MAX_VALUE - 500. Codes 200 and 999 queue an XVirtualDialog instead, and code 999 also fills
 * a DynamicFreshBean. After the walk, a main-thread follow-up runs unless some 999 entry had
 * flushType "updateUserInfo".
 */
package com.zalrotia.common.util

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.bean.ExtendDataBean
import com.zalrotia.hlvideo.ui.dialog.RewardBtnCoinsResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardBtnRedCoinsResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardBtnRedResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardCoinsResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardRedCoinsResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardRedOnlyResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardRedResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardRedRmbResultDialog
import com.zalrotia.hlvideo.ui.dialog.RewardWelfareGainDialog
import com.zalrotia.hlvideo.ui.dialog.RewardWelfareTipsDialog
import com.zalrotia.hlvideo.ui.dialog.TiXianResultDialog
import com.zalrotia.hlvideo.ui.dialog.WatchVideoFreeDialog
import com.zalrotia.hlvideo.ui.dialog.WatchVideoGetMoneyDialog
import com.cyvozo.ext.withContextMain
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XVirtualDialog

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * 处理 dynamicDataList 的动态化数据, 按 dynamicCode 把对应弹窗加入弹窗队列
 */
class DynamicDataListUtilsProcessClosure6(
    private val extendDataBean: ExtendDataBean,
    private val act: Activity
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read in this body. All the work is queueing dialogs, and only
     * the final step switches to the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        //本次数据中是否含有 updateUserInfo 刷新
        var hasUserInfoChainged = false

        // A null list queues nothing and leaves the flag false, so the main-thread follow-up still
        // runs. A dynamicCode that no branch lists, or a null one, matches nothing and is skipped
        // silently. The index is read only by the 999 branch, which looks at the previous entry.
        extendDataBean.dynamicDataList?.forEachIndexed { index, dynamicDataBean ->
            when (dynamicDataBean.dynamicCode) {

                // The callbacks for codes 1 to 6 and 11 are passed without constructor arguments,
                // so they get no per-entry data. Codes 7 to 10 and 200 to 302 instead build a
                // callback from the entry.
                1 -> { //领取金币弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardBtnCoinsResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x1x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x1x2)
                            // Every branch uses this same priority. Dialogs from one list
                            // therefore differ only in the order the list is walked and in however
                            // IBaseDialogList orders equal priorities.
                            addPriorityDialog(
                                dialogSign,
                                Int.MAX_VALUE - 500
                            )
                        }
                }

                2 -> { //领取红包弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardBtnRedResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x2x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x2x2)
                            addPriorityDialog(
                                dialogSign,
                                Int.MAX_VALUE - 500
                            )
                        }
                }

                3 -> { //领取现金加金币弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardBtnRedCoinsResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x3x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x3x2)
                            addPriorityDialog(
                                dialogSign,
                                Int.MAX_VALUE - 500
                            )
                        }
                }

                4 -> { //一般金币操作结果弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardCoinsResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x4x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x4x2)
                            addPriorityDialog(
                                dialogSign,
                                Int.MAX_VALUE - 500
                            )
                        }
                }

                5 -> { //一般现金操作结果弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardRedResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x5x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x5x2)
                            addPriorityDialog(
                                dialogSign,
                                Int.MAX_VALUE - 500
                            )
                        }
                }

                6 -> { //现金加金币弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardRedCoinsResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x6x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x6x2)
                            addPriorityDialog(
                                dialogSign,
                                Int.MAX_VALUE - 500
                            )
                        }
                }

                // Codes 7 and 8 both end up in the same dialog class and callbacks. Anything that
                // must tell them apart has to read dynamicCode from the entry passed in.
                7, 8 -> { //金额(这个有2个奖励码, 其实是一个弹窗)
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardRedOnlyResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x7x1(dynamicDataBean))
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x7x2(dynamicDataBean))
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                // From here on, the numeric suffix of the callback class names no longer equals
                // the dynamicCode. For example, code 9 uses the 6x1x8 callbacks and code 11 uses
                // 6x1x10.
                9 -> { //观看视频赚金额
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                WatchVideoGetMoneyDialog.newInstance(dynamicDataBean)

                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x8x1(dynamicDataBean))
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x8x2(dynamicDataBean))
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                10 -> { //获得免费观看视频机会就会弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                WatchVideoFreeDialog.newInstance(dynamicDataBean)

                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x9x1(dynamicDataBean))
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x9x2(dynamicDataBean))
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                11 -> { //获得人民币
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardRedRmbResultDialog.newInstance(dynamicDataBean)

                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x10x1)
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x10x2)
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                200 -> { //虚拟弹窗(里面可以放任何H5页面)

                    //显示回调和之后创建的回调共用的引用
                    val webDialog = AtomicReference<((Boolean) -> Unit)?>()

                    val mXThemeVirtualDialog2 = XVirtualDialog()
                    mXThemeVirtualDialog2.apply {
                        // The virtual dialog needs an AppCompatActivity, a stricter cast than the
                        // IBaseDialogList one used when queueing.
                        currentActivity = act as AppCompatActivity
                        showCallbackList.add(
                            DynamicDataListUtilsProcessVdClosure6x1x1x1(
                                dynamicDataBean,
                                mXThemeVirtualDialog2,
                                webDialog,
                                act
                            )
                        )
                        dismissCallbackList.add(DynamicDataListUtilsProcessVdClosure6x1x1x2)
                    }
                    // This is filled before the dialog is queued. Even if the dialog list shows
                    // the dialog at once, the show callback then finds the reference set.
                    webDialog.set(
                        DynamicDataListUtilsProcessClosure6x1x11(
                            dynamicDataBean,
                            act,
                            webDialog,
                            mXThemeVirtualDialog2
                        )
                    )

                    (act as IBaseDialogList)
                        .addPriorityDialog(mXThemeVirtualDialog2, Int.MAX_VALUE - 500)
                }

                201 -> { //提现结果弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                TiXianResultDialog.newInstance(dynamicDataBean)
                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x12x1(dynamicDataBean))
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x12x2(dynamicDataBean))
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                300 -> { //福利提示弹窗
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardWelfareTipsDialog.newInstance(dynamicDataBean)

                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x13x1(dynamicDataBean))
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x13x2(dynamicDataBean))
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                //福利获得弹窗
                301,
                302 ->
                {
                    (act as IBaseDialogList)
                        .apply {
                            val dialogSign =
                                RewardWelfareGainDialog.newInstance(dynamicDataBean)

                            dialogSign.showCallbackList.add(DynamicDataListUtilsProcessClosure6x1x14x1(dynamicDataBean))
                            dialogSign.dismissCallbackList.add(DynamicDataListUtilsProcessClosure6x1x14x2(dynamicDataBean))
                            addPriorityDialog(dialogSign, Int.MAX_VALUE - 500)
                        }
                }

                //999, 前端自定义刷新类型
                999 -> {
                    val dynamicFreshBean = DynamicFreshBean()
                    // A null flushType becomes an empty string, so the later comparison with
                    // "updateUserInfo" is false for it.
                    dynamicFreshBean.flushType = dynamicDataBean.flushType ?: ""

                    //取前一条数据的 dynamicCode
                    if (index > 0) dynamicFreshBean.dynamicCode =
                        extendDataBean.dynamicDataList!![index - 1].dynamicCode!!

                    // This overwrites the entry inside the shared list, not a copy. For codes [5,
                    // 999, 999], the entry at index 1 becomes 5, and the entry at index 2 then
                    // reads 5 from index 1 rather than 999. A 999 at index 0 keeps
                    // DynamicFreshBean's default code. A previous entry with a null dynamicCode
                    // makes the !! above throw.
                    dynamicDataBean.dynamicCode = dynamicFreshBean.dynamicCode
                    dynamicFreshBean.dataBean =
                        dynamicDataBean

                    dynamicFreshBean.responseData = extendDataBean.responseData

                    // Unlike the 200 branch, this virtual dialog gets only a show callback and no
                    // dismiss callback.
                    val mXThemeVirtualDialog2 = XVirtualDialog()
                    mXThemeVirtualDialog2.apply {
                        currentActivity = act as AppCompatActivity
                        showCallbackList.add(
                            DynamicDataListUtilsProcessVdClosure6x1x2x1(
                                dynamicDataBean,
                                mXThemeVirtualDialog2,
                                dynamicFreshBean,
                                act
                            )
                        )
                    }
                    // Assigned after the show callback was built. The callback already holds the
                    // same dialog directly and reaches this field only through the fresh bean.
                    dynamicFreshBean.virtualDialog = mXThemeVirtualDialog2

                    (act as IBaseDialogList)
                        .apply {
                            addPriorityDialog(mXThemeVirtualDialog2, Int.MAX_VALUE - 500)
                        }

                    // Only an exact "updateUserInfo" sets the flag. The dialog for the entry is
                    // queued either way, and the flag only suppresses the main-thread step after
                    // the loop.
                    if (dynamicDataBean.flushType == "updateUserInfo") {
                        hasUserInfoChainged = true
                    }
                }
            }
        }

        //没有 updateUserInfo 刷新时, 切到主线程继续处理
        if (!hasUserInfoChainged) {
            // Runs once, after every entry has been queued, with the activity as its only input.
            withContextMain(DynamicDataListUtilsProcessClosure6x2(act))
        }
    }

}
