/*
 * Edits a titled list of up to nine text entries and saves it into the turntable list held by
 * VestDataStoreManager. An "uuid" intent extra selects edit mode, which prefills the fields from
 * the stored item with that id. Without one, the page starts empty and raises the keyboard on the
 * title. Nine entry fields and nine delete icons are paired by list index, and text watchers keep
 * each field's bold style and its icon's visibility in step with its content. Saving validates the
 * input, replaces any item with the same id and closes the page, and every close first hides the
 * soft keyboard.
 */
package com.xy.vest.ui.activity

import android.os.Bundle
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityTurnTableAddBinding
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.bean.TurnTableItem
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.vm.VestAnswerBookViewModel
import com.xy.vest.utils.SoftHideKeyBoardUtil
import com.xy.xframework.extensions.getInputMethodManager
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import f.k.a.o
import kotlinx.coroutines.delay
import java.util.UUID

class VestTurnTableAddActivity : VestBaseActivity<VestActivityTurnTableAddBinding, VestAnswerBookViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.vest_activity_turn_table_add
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
            return "过审包-转盘-添加"
        }

    override fun getPageCode(): String {
            return "vestTurnTableAddPage"
        }

    /**
     * Read once from the launching intent. Null or blank means a new item; otherwise it is the id
     * of the stored item being edited.
     */
    val uuid: String? by lazy {
        intent.getStringExtra("uuid")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftHideKeyBoardUtil.assistActivity(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)


        binding.iconBack.setSingleClick {
            finish()
        }


        // Order matters: position i here pairs with position i in iconDeleteList, and saved
        // entries are restored into these fields in this order.
        val viewList = mutableListOf<EditText>().also {
            it.add(binding.etValue1)
            it.add(binding.etValue2)
            it.add(binding.etValue3)
            it.add(binding.etValue4)
            it.add(binding.etValue5)
            it.add(binding.etValue6)
            it.add(binding.etValue7)
            it.add(binding.etValue8)
            it.add(binding.etValue9)
        }
        val iconDeleteList = mutableListOf<View>().also {
            it.add(binding.iconDelete1)
            it.add(binding.iconDelete2)
            it.add(binding.iconDelete3)
            it.add(binding.iconDelete4)
            it.add(binding.iconDelete5)
            it.add(binding.iconDelete6)
            it.add(binding.iconDelete7)
            it.add(binding.iconDelete8)
            it.add(binding.iconDelete9)
        }
        // Clearing the text also fires that field's watcher below, which hides the same icon
        // again.
        iconDeleteList.forEachIndexed { index, view ->
            view.setSingleClick {
                view.visibility = View.GONE
                viewList[index].setText(null)
            }
        }


        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val paint = binding.etTitle.paint
                if (s.isNullOrBlank()) {
                    paint.isAntiAlias = true
                    paint.isFakeBoldText = false
                } else {
                    paint.isAntiAlias = true
                    paint.isFakeBoldText = true
                }
            }
        })


        viewList.forEachIndexed { index, view ->
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // A field turns bold and shows its delete icon only while it holds non-whitespace
                // text; whitespace alone counts as empty.
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    if (s.isBlank()) {
                        val paint = view.paint
                        paint.isAntiAlias = true
                        paint.isFakeBoldText = false

                        iconDeleteList[index].visibility = View.GONE
                    } else {
                        val paint = view.paint
                        paint.isAntiAlias = true
                        paint.isFakeBoldText = true
                        iconDeleteList[index].visibility = View.VISIBLE
                    }
                }
            })
        }


        binding.tvTitleRight.setSingleClick {
            if (binding.etTitle.text.isBlank()) {
                o.i("请输入标题")
                return@setSingleClick
            }

            // Blank fields are dropped, so entries are compacted: text in fields 1, 4 and 7 is
            // saved as a three-entry list and comes back in fields 1 to 3 when edited.
            val validViews = viewList.filter {
                !it.text.isBlank()
            }

            if (validViews.size < 3) {
                o.i("请输入内容")
                return@setSingleClick
            }

            val curUuid = uuid


            val addItem = TurnTableItem().also {
                // A missing id gets a fresh random one; an existing id is kept so this save
                // overwrites that item.
                it.uuid = curUuid ?: UUID.randomUUID().toString()
                it.title = binding.etTitle.text.trim().toString()
                it.list.addAll(validViews.map {
                    it.text.trim().toString()
                })
            }


            val oldList = VestDataStoreManager.vestTurnTableList

            // The first item with the same id is removed and the new one appended, so an edited
            // item moves to the end of the list rather than keeping its place.
            val oldItem = oldList.firstOrNull {
                it.uuid == uuid
            }

            if (oldItem != null) {
                oldList.remove(oldItem)
            }

            oldList.add(addItem)

            // The changed list is handed back through the property's setter rather than only
            // mutated in place.
            VestDataStoreManager.vestTurnTableList = oldList


            // The counter is lowered only when a new item is created, not when an existing one is
            // edited.
            if (curUuid == null || curUuid.isBlank()) {
                VestDataStoreManager.turnTableReduceTime = VestDataStoreManager.turnTableReduceTime - 1
            }

            o.i("保存成功")

            finish()
        }


        if (!uuid.isNullOrBlank()) {
            binding.tvTitle.text = "编辑转盘"
            // 编辑页 数据回显

            val oldList = VestDataStoreManager.vestTurnTableList

            val oldItem = oldList.firstOrNull {
                it.uuid == uuid
            }

            if (oldItem != null) {
                binding.etTitle.setText(oldItem.title.toString())
                // Each stored entry fills the field at its own index; since saving reads from the
                // nine fields, a stored list holds at most nine entries. Setting the text fires
                // the watchers, so restored fields turn bold and show their delete icons.
                oldItem.list.forEachIndexed { index, item ->
                    viewList[index].setText(item)
                }
            }
        } else {
            // For a new item, waits until the page is started plus 400 ms before focusing the
            // title and asking for the keyboard.
            lifecycleScope.launchWhenStarted {
                delay(400)
                binding.etTitle.requestFocus()
                getInputMethodManager().showSoftInput(binding.etTitle, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    val mEditView by lazy {
        binding.etTitle
    }

    override fun fitsSystemWindows(): Boolean {
        return false;
    }

    /**
     * Every close, including the back icon and the save path, hides the keyboard first and
     * finishes only once hiding has been reported or could not be requested.
     */
    override fun finish() {
        hideSoftWare {
            super.finish()
        }
    }


    private fun hideSoftWare(block: (() -> Unit)? = null) {
        var runCallback: (() -> Unit)? = block

        val result = getInputMethodManager()?.hideSoftInputFromWindow(mEditView.windowToken, 0,
            object : ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // The receiver reports the hide result later; the callback is posted to the
                    // title view so finish runs on that view's thread.
                    mEditView.post {
                        runCallback?.invoke()
                    }
                }
            })

        // If no request was made because there is no input method manager, or the call returned
        // false, the callback runs at once and is cleared, so a later receiver callback finds null
        // and does not run it a second time.
        if (result == false || result == null) {
            runCallback?.invoke()
            runCallback = null
        }
    }
}
