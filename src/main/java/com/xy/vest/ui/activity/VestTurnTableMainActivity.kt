/*
 * Shows one saved spin wheel, found by the "uuid" intent extra in
 * VestDataStoreManager.vestTurnTableList, and lets the user spin it, open it for editing or delete
 * it. onResume reloads the entry every time, so changes made in VestTurnTableAddActivity show up
 * when the user returns. While the wheel is rotating, every way out or to another screen is
 * ignored: tapping the overlay, back, edit and delete.
 */
package com.xy.vest.ui.activity

import android.content.Intent
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityTurnTableMainBinding
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.bean.TurnTableItem
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestTurnTableResultDialog
import com.xy.vest.ui.vm.VestAnswerBookViewModel
import com.xy.vest.view.LuckyWheelView
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class VestTurnTableMainActivity : VestBaseActivity<VestActivityTurnTableMainBinding, VestAnswerBookViewModel>() {

    val uuid: String? by lazy {
        intent.getStringExtra("uuid")
    }

    override fun getLayoutId(): Int = R.layout.vest_activity_turn_table_main

    override fun initView() {
        super.initView()

        StatusBarUtil.setStatusBarDarkTheme(this, true)

        binding.viewOverlay.setSingleClick {
            if (binding.luckyWheel.isRotating) {
                return@setSingleClick
            }
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.luckyWheel.isRotating) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Kept across resumes, so if a later lookup finds no match, the wheel still shows the entry
     * that was last found.
     */
    private var mTurnTableItem: TurnTableItem? = null

    override fun onResume() {
        super.onResume()

        // A match only replaces the held entry. A miss leaves it as it was.
        val tempItem = VestDataStoreManager.vestTurnTableList.firstOrNull { it.uuid == uuid }
        if (tempItem != null) {
            mTurnTableItem = tempItem
        }

        // The wheel's own list is replaced rather than swapped for a new one. With no entry held,
        // the wheel ends up empty.
        binding.luckyWheel.items.clear()
        binding.luckyWheel.items.addAll(mTurnTableItem?.list ?: arrayListOf())
        // The items were changed directly, so a redraw has to be asked for by hand.
        binding.luckyWheel.postInvalidate()

        // Set again on each resume. The chosen segment's text goes to the result dialog under the
        // "result" key.
        binding.luckyWheel.onSelectedListener = object : LuckyWheelView.OnSelectedListener {
            override fun onSelected(index: Int, item: String) {
                VestTurnTableResultDialog().putString("result", item).showDialog(this@VestTurnTableMainActivity)
            }
        }

        binding.tvLabelTertiary.text = mTurnTableItem?.title

        binding.tvLabelSecondary.setSingleClick {
            if (binding.luckyWheel.isRotating) {
                return@setSingleClick
            }

            // Passes the same uuid, so the add screen opens this entry rather than a new one.
            startActivity(Intent(this@VestTurnTableMainActivity, VestTurnTableAddActivity::class.java).apply {
                putExtra("uuid", uuid)
            })
        }

        binding.tvLabelPrimary.setSingleClick {
            if (binding.luckyWheel.isRotating) {
                return@setSingleClick
            }

            XThemeCommonDialog.newInstance(
                title = null,
                content = "确认要删除吗？",
                textInLeftOrUp = "取消",
                textInRightOrDown = "删除",
                cancelable = false,
            ).setBtnBlock {
                // Only the right or lower button, labelled delete, does anything here. Any other
                // value falls through.
                when (it) {
                    "rightOrDown" -> {
                        val tempList = VestDataStoreManager.vestTurnTableList
                        val tempItem = tempList.firstOrNull { it.uuid == uuid }
                        if (tempItem != null) {
                            tempList.remove(tempItem)

                            // Assigning the list back runs the property's setter. Removing from
                            // the list in place would not do that.
                            VestDataStoreManager.vestTurnTableList = tempList
                        }

                        // Closes the screen even when no matching entry was found to remove.
                        finish()
                    }
                }
            }.showDialog(this@VestTurnTableMainActivity)
        }
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName() = "过审包-转盘-详情"

    override fun getPageCode() = "vestTurnTableDetailPage"
}
