package com.xy.common.base

/**
 * 全局异常处理接口
 * 统一异常处理（例如 显示 toast 等）
 */
interface IExceptionHandle {
    /**
     * showToast lets a caller turn off visible feedback for this throwable.
     */
    fun handleException(throwable: Throwable, showToast: Boolean)
}
