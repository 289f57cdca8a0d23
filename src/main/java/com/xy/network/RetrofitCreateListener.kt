package com.xy.network

/**
 * @method XApi创建完毕回调刷新的对象
 */
interface RetrofitCreateListener {
    /**
     * @return 是否删除
     */
    fun onCreate(client: RetrofitClient): Boolean
}
