package com.xy.xframework.lifecycle

/**
 * App 前后台状态
 */
enum class ActivityStateType {
    FOREGROUND, BACKGROUND
}
