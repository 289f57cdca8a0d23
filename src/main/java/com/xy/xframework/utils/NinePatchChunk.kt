package com.xy.xframework.utils

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 点九图的 chunk(Res_png_9patch): 由它得到内容的内边距
 */
class NinePatchChunk {
    val mPaddings = Rect()
    lateinit var mDivX: IntArray
    lateinit var mDivY: IntArray
    lateinit var mColor: IntArray

    companion object {
        fun deserialize(data: ByteArray): NinePatchChunk {
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())
            require(buffer.get().toInt() != 0) { "not a serialized nine-patch chunk" }
            val chunk = NinePatchChunk()
            chunk.mDivX = IntArray(buffer.get().toInt())
            chunk.mDivY = IntArray(buffer.get().toInt())
            chunk.mColor = IntArray(buffer.get().toInt())
            buffer.int // xDivs offset
            buffer.int // yDivs offset
            chunk.mPaddings.left = buffer.int
            chunk.mPaddings.right = buffer.int
            chunk.mPaddings.top = buffer.int
            chunk.mPaddings.bottom = buffer.int
            buffer.int // colors offset
            for (i in chunk.mDivX.indices) chunk.mDivX[i] = buffer.int
            for (i in chunk.mDivY.indices) chunk.mDivY[i] = buffer.int
            for (i in chunk.mColor.indices) chunk.mColor[i] = buffer.int
            return chunk
        }
    }
}
