/*
 * Default IBaseDialog that only holds state. It starts at level 1, gets a random unique id and has
 * no child queue. Its show and dismiss callback lists are synchronized wrappers.
 */
package com.xy.xframework.dialog.list

import androidx.appcompat.app.AppCompatActivity
import java.util.Collections
import java.util.UUID

open class XVirtualDialog : IBaseDialog {

    override var dialogLevel = 1
    //当前显示所在的activity
    override var currentActivity: AppCompatActivity? = null
    //当前显示所在页面的page code
    override var showCurrentPageCode: String? = null
    //添加弹框的时间
    override var addDialogTime = 0L
    override var showDialogTime = 0L
    override var dialogUniqueId: String? = UUID.randomUUID().toString()

    /**
     * Volatile makes a write to isShown visible to reads on other threads.
     */
    @Volatile
    override var isShown = false

    override var isSuspend = false

    //弹框内部的子弹框列表
    override var mChildDialogList: XDialogListUtil? = null

    /**
     * Each add or remove locks the list, but iterating over it still needs the caller to lock the
     * list.
     */
    override var showCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())

    override var dismissCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())
}
