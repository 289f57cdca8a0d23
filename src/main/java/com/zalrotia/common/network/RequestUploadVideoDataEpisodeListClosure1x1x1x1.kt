/*
 * Converts an Int to its decimal string, as a singleton function object.
 */
package com.zalrotia.common.network

object RequestUploadVideoDataEpisodeListClosure1x1x1x1 : (Int) -> CharSequence {
    override fun invoke(it: Int): CharSequence {
        return it.toString()
    }
}
