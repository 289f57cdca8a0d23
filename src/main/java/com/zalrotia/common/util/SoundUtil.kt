/*
 * Plays short sound effects through one lazily built SoundPool that mixes up to five streams. Each
 * play call loads the sound and returns its sound id. A load-complete listener then starts
 * playback and stores the stream id under that sound id, so stopSound can find it.
 */
package com.zalrotia.common.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.zalrotia.freehappy.R
import java.util.concurrent.ConcurrentHashMap

object SoundUtil {


    private val soundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            ).setMaxStreams(5).build()
    }

    /**
     * Maps the sound id returned by playSound to the stream id that play gave back.
     */
    private val streamIds = ConcurrentHashMap<Int, Int>()


    /**
     * 播放音效
     */
    fun playSound(context: Context, resId: Int, loop: Boolean = false): Int {

        val soundId = soundPool.load(context, resId, 1)
        // Playback can only start after decoding finishes, so play runs in the listener. A loop
        // value of -1 repeats forever; 0 plays once.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            streamIds[soundId] = soundPool.play(soundId, 1.0f, 1.0f, 1, if (loop) -1 else 0, 1.0f)
        }
        return soundId
    }

    fun playSound(context: Context, assetsPath: String, loop: Boolean = false): Int {

        val fd = context.assets.openFd(assetsPath)
        val soundId = soundPool.load(fd, 1)
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            streamIds[soundId] = soundPool.play(soundId, 1.0f, 1.0f, 1, if (loop) -1 else 0, 1.0f)
        }
        return soundId
    }

    fun playRightSound(context: Context?) {
        context?.let {
            playSound(it, R.raw.quiz_right)
        }
    }

    fun playWrongSound(context: Context?) {
        context?.let {
            playSound(it, R.raw.quiz_wrong)
        }
    }

    /**
     * Before loading completes there is no entry, so this call does nothing. Because remove clears
     * the entry, a later call with the same id also does nothing.
     */
    fun stopSound(soundId: Int?) {
        soundId?.let {
            streamIds.remove(it)?.let { streamId -> soundPool.stop(streamId) }
        }
    }

}
