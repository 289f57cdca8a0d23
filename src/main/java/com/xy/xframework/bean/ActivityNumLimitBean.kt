/*
 * Holds a stack of weakly referenced activities and a count limit that defaults to one.
 */
package com.xy.xframework.bean

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.Stack

/**
 * @description 启动指定界面数量：如启动首页
 * 如：首页点击事件，频繁触发，导致打开多个首页界面或者其他
 */
class ActivityNumLimitBean {
    var store: Stack<WeakReference<Activity>> = Stack()
    var limitNum: Int = 1
}
