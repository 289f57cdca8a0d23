/*
 * Loads drawables from raw resources whose first 64 bytes are DES-encrypted. It reads that header,
 * decrypts it, and puts it back in front of the rest of the stream before decoding.
 * setRawBackground and setRawImage apply the decoded drawable to views. Resources come from the
 * view's context when one is available, otherwise from the application instance.
 */
package com.zalrotia.common.util

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.widget.ImageView

import androidx.annotation.RawRes

import com.zalrotia.common.MyApplication
import com.zalrotia.common.view.CoinsFlyAnimationView
import com.xy.common.ext.debugLog

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.SequenceInputStream

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DabsUtils {
    fun setRawBackground(v: View, @RawRes id: Int) {
        // CoinsFlyAnimationView receives the drawable through setImageDrawable instead of as its
        // background.
        if (v is CoinsFlyAnimationView) {
            v.setImageDrawable(loadRawDrawable(v, id))
        } else {
            v.background = loadRawDrawable(v, id)
        }
    }

    fun loadRawDrawable(v: View?, @RawRes id: Int): Drawable? {
        val bs = ByteArray(64)
        var d: Drawable? = null
        val inst: Resources =
            (v?.context?.resources ?: MyApplication.instance.resources)
        val ras: InputStream = inst.openRawResource(id)
        // A read shorter than 64 bytes, from a small file or a partial read, skips decoding and
        // leaves the result null.
        if (ras.read(bs) == 64) {
            // 64 bytes is a whole number of 8-byte DES blocks, which NoPadding requires.
            val bs1 = decrypt(bs)
            try {
                // The SequenceInputStream yields the 64 decrypted bytes and then the unread
                // remainder of ras, so the decoder sees one continuous image stream.
                d = Drawable.createFromResourceStream(
                    (v?.resources ?: MyApplication.instance.resources),
                    null,
                    SequenceInputStream(ByteArrayInputStream(bs1), ras),
                    null,
                    null
                )
            } catch (e: Exception) {
                // A decoding failure is only printed, and the method returns null.
                e.printStackTrace()
            }
        } else {
            debugLog(
                "error read id=$id ${Base64.encodeToString(bs, Base64.NO_WRAP)}",
                "@DWE"
            )
        }
        return d
    }

    fun setRawImage(v: ImageView, @RawRes id: Int) {
        v.setImageDrawable(loadRawDrawable(v, id))
    }

    @SuppressLint("GetInstance")
    private fun decrypt(b: ByteArray): ByteArray {
        // 8-byte DES key
        val key = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        // ECB decrypts each 8-byte block on its own, and the output is the same length as the
        // input.
        val cipher: Cipher = Cipher.getInstance("DES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "DES"))
        return cipher.doFinal(b)
    }

}
