package com.dalvatra.foodlens.sdk.ui.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.annotation.RawRes

/**
 * The camera screen's own shutter sound: raw sounds loaded into a SoundPool under ids, played at
 * the system volume.
 */
class MediaActionSound(private val context: Context) {
    companion object {
        const val SHUTTER_CLICK = 0
    }

    private val soundPool = SoundPool.Builder().setMaxStreams(1)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
        .build()
    private val sounds = HashMap<Int, Int>()
    private var volume = 1f

    fun addSound(id: Int, @RawRes res: Int) {
        sounds[id] = soundPool.load(context, res, 1)
    }

    /** Takes the system stream's current volume for the next play. */
    fun resetSystemVolume() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
        volume = if (max > 0) audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM).toFloat() / max else 1f
    }

    fun play(id: Int) {
        sounds[id]?.let { soundPool.play(it, volume, volume, 1, 0, 1f) }
    }

    fun release() {
        soundPool.release()
        sounds.clear()
    }
}
