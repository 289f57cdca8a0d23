package com.zalrotia.hlvideo.ui.drama.detail

/**
 * Reports `true` to the optional callback when invoked.
 */
class DramaDetailViewModelUpdateDramaFavoriteStatusClosure2(
    private val callback: ((Boolean) -> Unit)?
) : suspend (Any?) -> Unit {

    /**
     * The data argument is ignored; any invocation reports success.
     */
    override suspend fun invoke(data: Any?) {
        callback?.invoke(true)
    }
}
